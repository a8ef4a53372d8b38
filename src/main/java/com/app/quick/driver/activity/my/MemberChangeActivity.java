/*
 * Lets a driver buy a monthly or yearly membership and pay with Alipay or WeChat. On start it
 * fetches dictionary data into MyApplication's shared index and reads the two prices, under
 * "SJ_BY" and "SJ_BN", into fields and button labels. Two radio-group listeners keep memberType
 * and payType in step with the user's choices. The confirm tap posts the type, pay type and
 * matching price to create an order, then either fetches WeChat prepay fields and hands them to
 * WXPayTool, or passes the returned parameter string to AliPayTool. The Alipay path finishes with
 * RESULT_OK on success and offers a retry dialog on failure.
 */
package com.app.quick.driver.activity.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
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

/**
 * 会员升级
 */
public class MemberChangeActivity extends BaseActivity {

    /**
     * 包月选择
     */
    @Bind(R.id.rb_member_month)
    RadioButton rbMemberMonth;
    /**
     * 包年选择
     */
    @Bind(R.id.rb_member_year)
    RadioButton rbMemberYear;
    @Bind(R.id.member_group)
    RadioGroup memberGroup;
    /**
     * 支付宝支付
     */
    @Bind(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    /**
     * 微信支付
     */
    @Bind(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @Bind(R.id.pay_group)
    RadioGroup payGroup;
    /**
     * "0" stands for the monthly choice and "1" for the yearly one; it starts as "0" until the
     * group reports a change.
     */
    private String memberType = "0";

    /**
     * "1" stands for Alipay and "0" for WeChat; it starts as "1" until the pay group reports a
     * change.
     */
    private String payType = "1";
    /**
     * Both prices hold 0.0 until requestDataIndex succeeds, and onViewClicked sends whichever one
     * matches memberType.
     */
    private double monthMoney, yearMoney;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_change;
    }

    @Override
    protected void initViewsAndEvents() {
        requestDataIndex();
        initGroup();
    }

    private void initGroup() {
        // A checked id other than the two member buttons leaves memberType unchanged.
        memberGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {

                case R.id.rb_member_month:
                    memberType = "0";
                    break;
                case R.id.rb_member_year:
                    memberType = "1";
                    break;
                default:
                    break;
            }
        });
        // An id that matches neither pay button leaves payType as it was.
        payGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_ali_pay:
                    payType = "1";
                    break;
                case R.id.rb_wechat_pay:
                    payType = "0";
                    break;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        showLoading();
        SetMoneyRequestParam setMoneyRequestParam = new SetMoneyRequestParam();

        setMoneyRequestParam.setPaytype(payType);
        // Any memberType other than "0" sends the yearly price.
        if (memberType.equals("0")) {
            setMoneyRequestParam.setMoney(monthMoney);
        } else {
            setMoneyRequestParam.setMoney(yearMoney);
        }
        setMoneyRequestParam.setType(memberType);

        SetMoneyRequestObject object = new SetMoneyRequestObject();
        object.setParam(setMoneyRequestParam);


        // Creates the order on the server; the loading shown at the start of this method is hidden
        // in both callbacks.
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1075", new HttpTool.HttpCallBack<SetMoneyResponseObject>() {
            @Override
            public void onSuccess(SetMoneyResponseObject responseObject) {
                hideLoading();
                // WeChat is checked only after the server has created the order; if it is not
                // installed, the method shows a toast and stops here.
                if (payType.equals("0") && !new WXPayTool(MemberChangeActivity.this).hasWeixin(MemberChangeActivity.this)) {
                    showToast("您的手机未安装微信，无法微信支付");
                    return;
                }

                if (payType.equals("0")) {
                    // The WeChat path needs the order id from the record, while the Alipay path
                    // uses the ready-made parameter string.
                    weChatPay(responseObject.getRecord().getOrderid());

                } else {
                    // Kept in a field so that a retry from the failure dialog can pay again with
                    // the same string, without a new request.
                    aliParam = responseObject.getParam().getParamStr();
                    aliPay();
                }

            }

            @Override
            public void onError(String errorMsg, String errorStatus) {
                hideLoading();
                showToast(errorMsg);
            }

        });


    }

    /**
     * Each call builds a new AliPayTool and listener and pays with the stored aliParam, so
     * aliParam must be set before this runs.
     */
    final void aliPay() {
        AliPayTool aliPayTool = new AliPayTool(MemberChangeActivity.this);
        aliPayTool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener() {
            @Override
            public void onPaySuccess() {
                // RESULT_OK tells the calling screen that the membership was paid.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onPayError(String messsage) {
                new AlertDialog.Builder(MemberChangeActivity.this)
                        .setTitle("提示信息")
                        .setMessage("支付失败，是否重新支付")
                        .setCancelable(false)
                        .setNegativeButton("否", (dialog, i) -> {
                            // Choosing "否" closes the screen without setting a result.
                            finish();
                            dialog.dismiss();
                        })
                        .setPositiveButton("是", (dialog, i) -> {
                            // A retry calls aliPay again, which builds a fresh tool but reuses the
                            // same order string.
                            aliPay();
                            dialog.dismiss();
                        })
                        .create()
                        .show();

            }
        });

        aliPayTool.pay(aliParam);
    }

    //微信
    private String aliParam;
    /**
     * Both WeChat objects are replaced each time a prepay response arrives.
     */
    private WXPayTool wxPayTool;
    private WXPayTool.WXPay wxPay;

    /**
     * Asks the server for WeChat prepay data for the given order, sending type "2" and trade type
     * "APP". It then copies the seven returned fields into a WXPay and starts the payment through
     * a WXPayTool built with the returned app id. This class does not call setResult or finish on
     * the WeChat path.
     */
    private void weChatPay(String orderId) {
        WeChatOrderRequestParam weChatOrderRequestParam = new WeChatOrderRequestParam();

        weChatOrderRequestParam.setOrderId(orderId);
        weChatOrderRequestParam.setType("2");
        weChatOrderRequestParam.setTradeType("APP");


        WeChatOrderRequestObject weChatOrderRequestObject = new WeChatOrderRequestObject();
        weChatOrderRequestObject.setParam(weChatOrderRequestParam);
        // Loading is shown again because the order callback already hid it.
        showLoading();
        httpTool.post(weChatOrderRequestObject, "http://203.0.113.10:80/app_driver_interface/do?c=1024", new HttpTool.HttpCallBack<WeChatOrderResponseObject>() {
            @Override
            public void onSuccess(WeChatOrderResponseObject responseObject) {
                hideLoading();
                WeChatOrderResponseParam weChatOrderResponseParam = responseObject.getData();

                PayOrderRequestEntity payOrder = weChatOrderResponseParam.getParam();

                wxPay = new WXPayTool.WXPay();
                wxPay.setNonceStr(payOrder.getNoncestr());
                wxPay.setPrepayId(payOrder.getPrepayid());
                wxPay.setSign(payOrder.getSign());
                wxPay.setAppId(payOrder.getAppid());
                wxPay.setPartnerId(payOrder.getPartnerid());
                wxPay.setTimeStamp(payOrder.getTimestamp());
                wxPay.setPackageStr(payOrder.getPackageStr());
                wxPayTool = new WXPayTool(MemberChangeActivity.this, weChatOrderResponseParam.getParam().getAppid());
                wxPayTool.payRequest(wxPay);
            }

            @Override
            public void onError(String errorMsg, String errorStatus) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }


    //请求字典数据，取得会员价格
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam dataIndexRequestParam = new DataIndexRequestParam();

        dataIndexRequestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject dataIndexRequestObject = new DataIndexRequestObject();
        dataIndexRequestObject.setParam(dataIndexRequestParam);

        httpTool.post(dataIndexRequestObject, "http://203.0.113.10:80/app_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DataIndexResponseObject responseObject) {
                hideLoading();
                // The shared map is cleared before it is refilled, so names missing from this
                // response are no longer in it afterwards.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam businessType : responseObject.getDataList()) {

                    MyApplication.getDataIndex().put(businessType.getName(), businessType.getContent());

                }

                // Each price is parsed from the text stored under its name. For example, "30"
                // gives 30.0, and the label reads "包月会员(30.0/月)" because concatenating a double
                // prints its decimal. Text that is not a number makes parseDouble throw.
                monthMoney = Double.parseDouble(MyApplication.getDataIndex().get("SJ_BY"));
                yearMoney = Double.parseDouble(MyApplication.getDataIndex().get("SJ_BN"));
                rbMemberMonth.setText("包月会员(" + monthMoney + "/月)");
                rbMemberYear.setText("包年会员(" + yearMoney + "/年)");
            }

            @Override
            public void onError(String errorMsg, String errorStatus) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

}
