/*
 * Lets the user withdraw balance to an Alipay or WeChat account. On start and on each resume it
 * fetches the user record into myMoney and isPay, and onResume also labels the two radio buttons
 * with the bound account numbers. The confirm button checks the entered amount against myMoney. It
 * then either prompts the user to set a pay password or opens a six-digit PasswordKeypad.
 * Completing the keypad posts the amount, type and password, and on success opens
 * WithdrawalSuccessActivity with the type and closes this screen.
 */
package com.app.quick.shipper.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.SeeUserRequestObject;
import com.app.quick.joggle.object.request.WithdrawalRequestObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.SeeUserRequestParam;
import com.app.quick.joggle.param.request.WithdrawalRequestParam;
import com.app.quick.password.Callback;
import com.app.quick.password.PasswordKeypad;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity {
    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.aw_money_et)
    EditText money;
    @Bind(R.id.group_pay)
    RadioGroup groupPay;
    @Bind(R.id.ali_pay)
    RadioButton aliPay;
    @Bind(R.id.wechat_pay)
    RadioButton wechatPay;
    /**
     * The withdrawal type sent to the server and passed to the success screen is "0" for Alipay
     * and "1" for WeChat. It starts at "0", and only the radio group listener changes it.
     */
    private String withdrawType = "0";
    /**
     * Holds the balance from the last successful user fetch. It stays 0 until a response arrives,
     * so confirming before then rejects every positive amount as exceeding the balance.
     */
    private double myMoney;
    /**
     * Built lazily by setPassword and reused on later taps.
     */
    private Dialog setPass;
    /**
     * Holds the pay-password flag from the user record. "0" leads to the set-password dialog and
     * "1" leads to the keypad. With null or any other value, the confirm button does nothing after
     * validation.
     */
    private String isPay;
    private PasswordKeypad mKeypad;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_with_drawal;
    }

    @Override
    protected void initViewsAndEvents() {
        //获取我的余额
        refreshUser();
        // This header button opens ExchangeAccountActivity through onClick.
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("修改");

        initPassword();

        // Only the two radio ids are mapped, so any other id leaves withdrawType unchanged.
        groupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                switch (checkedId) {
                    case R.id.ali_pay:
                        withdrawType = "0";
                        Log.e("withdrawType", withdrawType);
                        break;
                    case R.id.wechat_pay:
                        withdrawType = "1";
                        Log.e("withdrawType", withdrawType);
                        break;
                }
            }
        });
    }

    /**
     * Refetches the user each time the screen returns to the front, so changes made while another
     * screen was showing are picked up. Unlike refreshUser, this request also fills the two radio
     * labels.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserInfo().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                myMoney = object.getRecord().getMoney();
                isPay = object.getRecord().getIsPayPwd();
                // An empty account number shows a not-bound label instead of a number, and the
                // radio button stays selectable.
                if (TextUtils.isEmpty(object.getRecord().getApplyNo())) {
                    aliPay.setText("暂未绑定支付宝账户");
                } else {
                    aliPay.setText("支付宝(" + object.getRecord().getApplyNo() + ")");
                }
                if (TextUtils.isEmpty(object.getRecord().getWeixinNo())) {
                    wechatPay.setText("暂未绑定微信账户");
                } else {
                    wechatPay.setText("微信(" + object.getRecord().getWeixinNo() + ")");
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void initPassword() {
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onForgetPassword() {
                // Forgetting the password leads to the same reset screen that the set-password
                // dialog opens.
                go(ForgetPayPasswordActivity.class);
                mKeypad.dismiss();
            }

            @Override
            public void onPasswordCorrectly() {
                //关闭密码框
                mKeypad.dismiss();
            }

            @Override
            public void onInputCompleted(final CharSequence keyIn) {
                // Waits 1000 ms before sending. The amount is read from the field when this task
                // runs, not when the keypad input finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                        WithdrawalRequestParam param = new WithdrawalRequestParam();
                        // The amount is sent as the field's text exactly as typed, untrimmed.
                        param.setMoney(money.getText().toString());
                        param.setWithdrawType(withdrawType);
                        param.setPayPwd(keyIn.toString());
                        WithdrawalRequestObject object = new WithdrawalRequestObject();
                        object.setParam(param);
                        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1027", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                mKeypad.setPasswordState(true);
                                showToast("提现成功");
                                Bundle bundle = new Bundle();
                                bundle.putString("withdrawType", withdrawType);
                                go(WithdrawalSuccessActivity.class, bundle);
                                // Closing this screen means Back from the success screen does not
                                // return to a finished withdrawal form.
                                finish();
                            }

                            @Override
                            public void onError(String message, String code) {
                                hideLoading();
                                // Every error, whatever its code, is shown on the keypad as a
                                // wrong password, and the server message is also shown as a toast.
                                mKeypad.setPasswordState(false, "密码错误");
                                showToast(message);
                            }
                        });
                    }
                }, 1000);

            }

            @Override
            public void onCancel() {
            }
        });
    }

    @OnClick({R.id.money_all, R.id.sure_charge_tv, R.id.title_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                go(ExchangeAccountActivity.class);
                break;
            case R.id.money_all:
                // Fills the field with the balance truncated toward zero, so 125.8 becomes "125".
                money.setText(String.valueOf((int) myMoney));
                break;
            case R.id.sure_charge_tv:
                if (TextUtils.isEmpty(money.getText().toString().trim())) {
                    showToast("请输入提现金额");
                } else {
                    double amount;
                    try {
                        // Text that cannot be parsed, such as "abc" or "1.2.3", becomes 0 and so
                        // lands in the invalid-amount branch instead of throwing.
                        amount = Double.parseDouble(money.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    // The balance check comes before the positive check. With a balance of 100, an
                    // amount of 150 reports insufficient funds, -5 reports an invalid amount, and
                    // 50 moves on to the password step.
                    if (amount > myMoney) {
                        showToast("余额不足，请重新输入");
                    } else if (amount <= 0) {
                        showToast("请输入正确的提现金额");
                    } else {
                        if ("0".equals(isPay)) {
                            setPassword();
                        }else if ("1".equals(isPay)){
                            //弹出输入面板
                            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
                        }
                    }
                }
                break;
        }
    }

    //获取用户信息
    private void refreshUser() {
        // Updates only myMoney and isPay. The account labels are filled only by the matching
        // request in onResume.
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserInfo().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                myMoney = object.getRecord().getMoney();
                isPay = object.getRecord().getIsPayPwd();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    //设置密码弹出框
    private void setPassword() {
        // The dialog and its listener are built once, and later calls just show it again.
        if (setPass == null) {
            setPass = new Dialog(this, R.style.NoTitleDialogStyle);
            setPass.setContentView(R.layout.dialog_call_driver);
            // With outside taps disabled and the cancel button hidden, the set-password button is
            // the only button left on the dialog.
            setPass.setCanceledOnTouchOutside(false);
            TextView title = (TextView) setPass.findViewById(R.id.dialog_title);
            TextView cancel_tv = (TextView) setPass.findViewById(R.id.cancel_tv);
            TextView send_tv = (TextView) setPass.findViewById(R.id.send_tv);
            title.setText("暂未设置支付密码，请前往设置！");
            send_tv.setText("去设置");
            cancel_tv.setVisibility(View.GONE);
            send_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPass.dismiss();
                    go(ForgetPayPasswordActivity.class);
                }
            });
        }
        setPass.show();
    }

}
