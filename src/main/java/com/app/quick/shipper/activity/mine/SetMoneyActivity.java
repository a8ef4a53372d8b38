/*
 * Lets the user top up their balance through Alipay or WeChat Pay. The radio group sets
 * chooseType, which onViewClicked sends with the parsed amount to the recharge endpoint. The reply
 * then drives one of two paths. aliPay hands the server-supplied order string in aliParam to
 * AliPayTool, while weChatPay makes a second request for a prepay order and passes its signed
 * fields to WXPayTool. A successful Alipay payment sets RESULT_OK and finishes the activity, and a
 * failed one offers a retry dialog.
 */
package com.app.quick.shipper.activity.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.shipper.request.SetMoneyRequestObject;
import com.app.quick.joggle.shipper.request.SetMoneyRequestParam;
import com.app.quick.joggle.shipper.request.WeChatOrderRequestObject;
import com.app.quick.joggle.shipper.request.WeChatOrderRequestParam;
import com.app.quick.joggle.shipper.response.PayOrderRequestEntity;
import com.app.quick.joggle.shipper.response.SetMoneyResponseObject;
import com.app.quick.joggle.shipper.response.WeChatOrderResponseObject;
import com.app.quick.joggle.shipper.response.WeChatOrderResponseParam;
import com.app.quick.utils.WXPayTool;
import com.app.quick.utils.alipay.AliPayTool;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

public class SetMoneyActivity extends BaseActivity {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.tv_my_moeny)
    TextView tvMyMoeny;
    @Bind(R.id.group_pay)
    RadioGroup groupPay;
    @Bind(R.id.edit_money)
    ClearEditText editMoney;
    /**
     * Payment type code sent to the server, "1" for Alipay and "0" for WeChat; it starts as "1" so
     * a recharge works even if the user never touches the radio group, and onSuccess reads it
     * again to pick the payment path.
     */
    private String chooseType = "1";
    /**
     * wxPay and wxPayTool are assigned in weChatPay's success callback and kept as fields so the
     * payment objects outlive that callback.
     */
    private WXPayTool.WXPay wxPay;
    private WXPayTool wxPayTool;
    /**
     * Order string from the recharge reply; aliPay reads it, so it must be set before aliPay runs,
     * and a retry reuses the same string.
     */
    private String aliParam;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // Shows the balance from the cached user info when the screen opens; nothing in this class
        // updates it afterwards.
        tvMyMoeny.setText(MyApplication.getUserInfo().getMoney() + "");
        // A checked id other than the two payment buttons leaves chooseType unchanged.
        groupPay.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.ali_pay:
                    chooseType = "1";
                    break;
                case R.id.wechat_pay:
                    chooseType = "0";
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_sure_set)
    public void onViewClicked() {
        String rechargeMoneyStr = StringUtils.getEditString(editMoney);
        if (StringUtils.isEmpty(rechargeMoneyStr)) {
            showToast("请输入充值金额");
            return;
        }
        // Unparseable input such as "12a" or "." is mapped to 0 so it meets the same rejection as
        // a typed zero; "12.5" parses to 12.5 and goes on.
        double rechargeMoney;
        try {
            rechargeMoney = Double.parseDouble(rechargeMoneyStr);
        } catch (NumberFormatException e) {
            rechargeMoney = 0;
        }
        // Zero, whether typed or the result of a failed parse, stops here with a toast before any
        // request is sent.
        if (rechargeMoney == 0) {
            showToast("充值金额不可小于0");
            return;
        }
        // The loading indicator shown here is hidden in both callbacks.
        showLoading();
        SetMoneyRequestParam param = new SetMoneyRequestParam();
        param.setPaytype(chooseType);
        param.setMoney(rechargeMoney);
        SetMoneyRequestObject object = new SetMoneyRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1073", new HttpTool.HttpCallBack<SetMoneyResponseObject>() {
            @Override
            public void onSuccess(SetMoneyResponseObject object) {
                hideLoading();
                // WeChat availability is checked only after the recharge order exists on the
                // server; without WeChat the flow stops with a toast and no payment starts.
                if (chooseType.equals("0")) {
                    WXPayTool wxPayTool = new WXPayTool(SetMoneyActivity.this);//初始化微信的WXPayTool
                    //检测手机是否安装微信
                    if (!wxPayTool.hasWeixin(SetMoneyActivity.this)) {
                        showToast("您的手机未安装微信，无法微信支付");
                        return;
                    }
                }
                // The WeChat path needs the order id from the reply's record, while the Alipay
                // path uses the ready-made parameter string from the reply's param part.
                if (chooseType.equals("0")) {
                    weChatPay(object.getRecord().getOrderid());
                } else {
                    aliParam = object.getParam().getParamStr();
                    aliPay();
                }
            }

            @Override
            public void onError(String errorMsg, String errorDetail) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * 阿里支付
     */
    final void aliPay() {
        // Each call builds a fresh AliPayTool, registers the result listener and then starts
        // payment with aliParam; the retry button calls aliPay again, so each retry gets a new
        // tool with the same order string.
        AliPayTool aliPayTool = new AliPayTool(SetMoneyActivity.this);
        aliPayTool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener() {
            @Override
            public void onPaySuccess() {
                titleTvMessage.setText("支付成功");
                // RESULT_OK tells the calling activity the recharge went through before this one
                // closes.
                SetMoneyActivity.this.setResult(RESULT_OK);
                SetMoneyActivity.this.finish();
            }

            @Override
            public void onPayError(String error) {
                // The dialog cannot be dismissed by back or outside taps, forcing a choice: "No"
                // finishes without setting a result, "Yes" runs aliPay again.
                new AlertDialog.Builder(SetMoneyActivity.this).setTitle("提示信息").setMessage("支付失败，是否重新支付").setCancelable(false)
                        .setNegativeButton("否", (dialog, which) -> {
                            SetMoneyActivity.this.finish();
                            dialog.dismiss();
                        }).setPositiveButton("是", (dialog, which) -> {
                    aliPay();
                    dialog.dismiss();
                }).create().show();
            }
        });
        aliPayTool.pay(aliParam);
    }

    /**
     * Requests a WeChat prepay order for the recharge order id, with type "1" and trade type "APP"
     * as fixed values; the reply's param block carries every field the WeChat request needs.
     */
    private void weChatPay(String id) {
        WeChatOrderRequestParam param = new WeChatOrderRequestParam();
        param.setOrderId(id);
        param.setType("1");
        param.setTradeType("APP");
        WeChatOrderRequestObject object = new WeChatOrderRequestObject();
        object.setParam(param);
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1024", new HttpTool.HttpCallBack<WeChatOrderResponseObject>() {
            @Override
            public void onSuccess(WeChatOrderResponseObject object) {
                hideLoading();
                WeChatOrderResponseParam data = object.getData();
                PayOrderRequestEntity param = data.getParam();

                // Each field is copied unchanged from the server reply because the signature
                // covers them together, and any change would make WeChat reject the request.
                wxPay = new WXPayTool.WXPay();
                wxPay.setNonceStr(param.getNoncestr());
                wxPay.setPrepayId(param.getPrepayid());
                wxPay.setSign(param.getSign());
                wxPay.setAppId(param.getAppid());
                wxPay.setPartnerId(param.getPartnerid());
                wxPay.setTimeStamp(param.getTimestamp());
                wxPay.setPackageStr(param.getPackageStr());
                // This tool is built with the app id from the reply, unlike the one in
                // onViewClicked that is used only for the install check.
                wxPayTool = new WXPayTool(SetMoneyActivity.this, data.getParam().getAppid());
                wxPayTool.payRequest(wxPay);
            }

            @Override
            public void onError(String errorMsg, String errorDetail) {
                // The activity stays open, so tapping confirm again sends a new recharge request.
                hideLoading();
                showToast(errorMsg);
            }
        });
    }


}
