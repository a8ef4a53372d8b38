/*
 * Shows one freight order for payment and lets the shipper pay it by one of three methods. The
 * order arrives as a serialized extra in getBundleExtras, fills the text views in
 * initViewsAndEvents, and a six-character password keypad is set up there. Every resume re-fetches
 * the user to learn whether a pay password exists. onViewClicked keeps the chosen method in
 * orderType and, on confirm, starts the WeChat flow (server prepay, then WXPayTool), the aliPay
 * flow (AliPayTool with a string taken from the order), or the keypad, whose completed input
 * requestPay posts to the server. Each request shows a loading indicator and hides it in both
 * callbacks.
 */
package com.app.quick.shipper.activity.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.utils.UIDefaultDialogHelper;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.EditOrderRequestObject;
import com.app.quick.joggle.driver.request.EditOrderRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.SeeUserRequestObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.SeeUserRequestParam;
import com.app.quick.joggle.param.response.HZGoodsorderResponseParam;
import com.app.quick.joggle.shipper.request.WeChatOrderRequestObject;
import com.app.quick.joggle.shipper.request.WeChatOrderRequestParam;
import com.app.quick.joggle.shipper.response.PayOrderRequestEntity;
import com.app.quick.joggle.shipper.response.WeChatOrderResponseObject;
import com.app.quick.joggle.shipper.response.WeChatOrderResponseParam;
import com.app.quick.password.PasswordKeypad;
import com.app.quick.shipper.activity.mine.SetPayPasswordActivity;
import com.app.quick.utils.WXPayTool;
import com.app.quick.utils.alipay.AliPayTool;

public class OrderPayActivity extends BaseActivity {
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.man_time)
    TextView manTime;
    @Bind(R.id.address_start)
    TextView addressStart;
    @Bind(R.id.address_start_detail)
    TextView addressStartDetail;
    @Bind(R.id.address_end)
    TextView addressEnd;
    @Bind(R.id.address_end_detail)
    TextView addressEndDetail;
    @Bind(R.id.image_wechat)
    ImageView imageWechat;
    @Bind(R.id.image_zfb)
    ImageView imageZfb;
    @Bind(R.id.image_underline)
    ImageView imageUnderline;
    @Bind(R.id.order_price)
    TextView orderPrice;
    /**
     * Chosen payment method: "2" is set by the wechat row, "1" by the zfb row, which pays through
     * aliPay, and "0" by the underline row, which uses the keypad. It starts as "2", so confirming
     * without tapping a row takes the WeChat flow.
     */
    private String orderType = "2";
    /**
     * Created in initViewsAndEvents and shown only from the "0" confirm branch; dismissed by
     * onPasswordCorrectly and by both requestPay callbacks.
     */
    private PasswordKeypad mKeypad;
    private HZGoodsorderResponseParam orderItem;
    /**
     * Filled from the order just before each aliPay call at confirm; a retry from the error dialog
     * reuses the same value.
     */
    private String aliParam;
    private WXPayTool.WXPay wxPay;
    private WXPayTool wxPayTool;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The caller must put the order under the "orderItem" key; initViewsAndEvents and the
        // click handlers read orderItem directly.
        orderItem = (HZGoodsorderResponseParam) extras.getSerializable("orderItem");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the return from SetPayPasswordActivity, so
        // isPay reflects a password set there before the next confirm.
        refreshUser();
    }

    /**
     * Holds getIsPayPwd from the last refreshUser response. It is null until the first response
     * arrives, and only the exact string "0" triggers the set-password prompt.
     */
    private String isPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("举报");
        manTime.setText(orderItem.getCreatedate());
        addressStart.setText(orderItem.getOrgDetailName());
        addressStartDetail.setText(orderItem.getOrgDetail());
        addressEnd.setText(orderItem.getDesDetailName());
        addressEndDetail.setText(orderItem.getDesDetail());
        orderPrice.setText(orderItem.getFreight());
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new com.app.quick.password.Callback() {

            @Override
            public void onInputCompleted(final CharSequence password) {
                // new Handler() binds to the looper of the thread running this callback, so
                // requestPay runs on that thread after 1000 ms; the password is turned into a
                // String only when the Runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟一秒后提交支付
                        requestPay(password.toString());
                    }
                }, 1000);
            }

            @Override
            public void onForgetPassword() {
                //忘记密码跳到找回密码页面
                Bundle bundle = new Bundle();
                // Passes the same type value as the set-password prompt in onViewClicked, so both
                // routes open SetPayPasswordActivity with identical extras.
                bundle.putInt("type", 2);
                go(SetPayPasswordActivity.class, bundle);
            }

            @Override
            public void onPasswordCorrectly() {
                //密码校验正确
                mKeypad.dismiss();

            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Selecting a row only updates orderType and the three check icons; nothing is sent until
     * sure_pay is tapped.
     */
    @OnClick({R.id.title_right, R.id.layout_wechat, R.id.layout_zfb, R.id.layout_underline, R.id.sure_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                Bundle bundle = new Bundle();
                // The report screen reads these two keys to show the phone and to send the driver
                // id.
                bundle.putString("driverId", orderItem.getDriverId());
                bundle.putString("driverPhone", orderItem.getDriverPhone());
                go(ReportDeliverActivity.class, bundle);
                break;
            case R.id.layout_wechat:
                // Each row sets its own code and marks only its own icon checked, so after any row
                // tap exactly one of the three icons shows checked.
                orderType = "2";
                imageWechat.setImageResource(R.drawable.icon_pay_checked);
                imageZfb.setImageResource(R.drawable.icon_pay_unchecked);
                imageUnderline.setImageResource(R.drawable.icon_pay_unchecked);
                break;
            case R.id.layout_zfb:
                orderType = "1";
                imageWechat.setImageResource(R.drawable.icon_pay_unchecked);
                imageZfb.setImageResource(R.drawable.icon_pay_checked);
                imageUnderline.setImageResource(R.drawable.icon_pay_unchecked);
                break;
            case R.id.layout_underline:
                orderType = "0";
                imageWechat.setImageResource(R.drawable.icon_pay_unchecked);
                imageZfb.setImageResource(R.drawable.icon_pay_unchecked);
                imageUnderline.setImageResource(R.drawable.icon_pay_checked);
                break;
            case R.id.sure_pay:
                switch (orderType) {
                    case "2":
                        weChatPay();
                        break;
                    case "1":
                        // The string is read from the order each time confirm is pressed and then
                        // passed to AliPayTool.pay inside aliPay.
                        aliParam = orderItem.getParam().getParamStr();
                        aliPay();
                        break;
                    case "0":
                        // Only "0" counts as no password. A null isPay, as before refreshUser
                        // answers, or any other value goes straight to the keypad.
                        if ("0".equals(isPay)) {
                            UIDefaultDialogHelper.showDefaultAlert(OrderPayActivity.this, "暂未设置支付密码，请前往设置！", "去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dismisses and nulls the static dialog held by
                                    // UIDefaultDialogHelper before opening the set-password
                                    // screen.
                                    UIDefaultDialogHelper.dialog.dismiss();
                                    UIDefaultDialogHelper.dialog = null;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 2);
                                    go(SetPayPasswordActivity.class, bundle);
                                }
                            });
                        } else {
                            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * On success the caller gets RESULT_OK and the screen closes. On error a non-cancelable dialog
     * either closes the screen without setting a result or retries by calling aliPay again, which
     * builds a new AliPayTool and reuses the same aliParam.
     */
    final void aliPay() {
        AliPayTool aliPayTool = new AliPayTool(this);
        aliPayTool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener() {
            @Override
            public void onPaySuccess() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onPayError(String err) {
                new AlertDialog.Builder(OrderPayActivity.this)
                        .setTitle("提示信息")
                        .setMessage("支付失败，是否重新支付")
                        .setCancelable(false)
                        .setNegativeButton("否", (dialog, which) -> {
                            OrderPayActivity.this.finish();
                            dialog.dismiss();
                        })
                        .setPositiveButton("是", (dialog, which) -> {
                            aliPay();
                            dialog.dismiss();
                        }).create().show();
            }

        });
        aliPayTool.pay(aliParam);
    }

    /**
     * Asks the server for a prepay order for this order id, copies the returned signed fields into
     * a WXPay object and hands it to WXPayTool. Nothing here finishes the screen or sets a result
     * after the WeChat payment.
     */
    private void weChatPay() {
        WeChatOrderRequestParam param = new WeChatOrderRequestParam();
        param.setOrderId(orderItem.getOrderId());
        param.setType("0");
        param.setTradeType("APP");
        WeChatOrderRequestObject object = new WeChatOrderRequestObject();
        object.setParam(param);
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1024", new HttpTool.HttpCallBack<WeChatOrderResponseObject>() {
            @Override
            public void onSuccess(WeChatOrderResponseObject res) {
                hideLoading();
                WeChatOrderResponseParam data = res.getData();
                PayOrderRequestEntity param = data.getParam();
                //预付款订单信息
                wxPay = new WXPayTool.WXPay();
                wxPay.setNonceStr(param.getNoncestr());
                wxPay.setPrepayId(param.getPrepayid());
                wxPay.setSign(param.getSign());
                wxPay.setAppId(param.getAppid());
                wxPay.setPartnerId(param.getPartnerid());
                wxPay.setTimeStamp(param.getTimestamp());
                wxPay.setPackageStr(param.getPackageStr());

                // The app id for WXPayTool comes from the same response param as the signed
                // fields, so it matches the app id already set on wxPay.
                wxPayTool = new WXPayTool(OrderPayActivity.this, res.getData().getParam().getAppid());
                wxPayTool.payRequest(wxPay);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Sends status "5" with orderType as the pay type, and adds the password only when orderType
     * is "0". On success the keypad closes, a success toast shows and the screen finishes. On
     * error only the keypad closes and the message is toasted, so the user can confirm again.
     */
    private void requestPay(String pwd) {
        showLoading();
        EditOrderRequestParam param = new EditOrderRequestParam();
        param.setOrderId(orderItem.getOrderId());
        param.setStatus("5");
        param.setPayType(orderType);
        if (orderType.equals("0")) {
            param.setPaypwd(pwd);
        }
        EditOrderRequestObject object = new EditOrderRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject res) {
                hideLoading();
                mKeypad.dismiss();
                showToast("支付成功");
                finish();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                mKeypad.dismiss();
                showToast(errorMsg);
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUser() {
        // Sends the logged-in user's id from MyApplication; the response record's getIsPayPwd
        // value becomes isPay, which the "0" confirm branch checks.
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserInfo().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject res) {
                hideLoading();
                isPay = res.getRecord().getIsPayPwd();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

}
