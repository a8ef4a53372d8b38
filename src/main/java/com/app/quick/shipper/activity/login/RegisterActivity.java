/*
 * Runs the registration screen: onViewClicked routes each press by view id to going back, fetching
 * and showing the user agreement, requesting an SMS code, or validating the form and submitting
 * it. Requesting a code starts a 60-second countdown on the code button. A Runnable that reposts
 * itself each second and a Handler that decrements or resets the shared timeCount drive that
 * countdown together. codePhone is set only after a code request succeeds, and registration will
 * not proceed until then. Network results arrive through HttpTool callbacks that hide the loading
 * indicator and either toast an error or move on.
 */
package com.app.quick.shipper.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.request.GetCodeRequestObject;
import com.app.quick.joggle.object.request.RegisterRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.joggle.param.request.RegisterRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.utils.Validator;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

//用户注册界面
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.ar_phone_et)
    ClearEditText arPhoneEt;
    @Bind(R.id.ar_code_et)
    ClearEditText arCodeEt;
    @Bind(R.id.ar_password_et)
    ClearEditText arPasswordEt;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText arPasswordConfirmEt;
    @Bind(R.id.ar_tjm_et)
    ClearEditText arTjmEt;
    @Bind(R.id.ar_agree_img)
    CheckBox arAgreeImg;
    @Bind(R.id.ar_protocol_tv)
    TextView arProtocolTv;
    @Bind(R.id.ar_register_tv)
    TextView arRegisterTv;
    @Bind(R.id.ar_request_code_tv)
    TextView getCode;
    /**
     * Phone number from the last successful code request; null until then, and the register check
     * only requires it to be non-empty.
     */
    private String codePhone;
    /**
     * Seconds left on the code button; the runnable displays it and the handler changes it, both
     * on the main thread.
     */
    private int timeCount;
    /**
     * Message codes the handler switches on; they only need to differ from each other.
     */
    private final int COUNTDOWN = 0x0100;
    private final int RESET = 0x0110;
    private Runnable mRunnable;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // COUNTDOWN lowers timeCount by one per tick; RESET restores the button to its idle state.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Trace: startCountdown sets 60, so the first run shows 60s and queues a decrement to 59,
        // and so on until 0s is shown and the count drops to -1. The next run sees a negative
        // count, queues RESET and stops reposting. An error from the code request sets -1, which
        // ends the countdown at the next tick the same way.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
    }

    /**
     * All four ids share this handler; the binder forwards their clicks here, and the switch picks
     * the action by id.
     */
    @OnClick({R.id.actionbar_back, R.id.ar_register_tv, R.id.ar_protocol_tv, R.id.ar_request_code_tv})
    public void onViewClicked(View view) {
        // The phone text is read on every click, though only the register and code-request
        // branches use it.
        String phone = StringUtils.getEditString(arPhoneEt);
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ar_protocol_tv:
                requestDataIndex();
                break;
            case R.id.ar_register_tv:
                String code = StringUtils.getEditString(arCodeEt);
                String password = StringUtils.getEditString(arPasswordEt);
                String passwordConfirm = StringUtils.getEditString(arPasswordConfirmEt);
                // Checks run in this order, and the first failure shows its toast and stops.
                // register is reached only when every check passes.
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (TextUtils.isEmpty(codePhone)) {
                    showToast("请先获取验证码");
                } else if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else if (StringUtils.isEmpty(passwordConfirm)) {
                    showToast("请输入确认密码");
                } else if (!TextUtils.equals(password, passwordConfirm)) {
                    showToast("两次输入的密码不一致，请重新输入");
                } else if (!arAgreeImg.isChecked()) {
                    showToast("请同意速达搬运用户协议");
                } else {
                    register();
                }
                break;
            case R.id.ar_request_code_tv:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    // The countdown starts before the request returns, disabling the button so it
                    // cannot be pressed again while the request is in flight.
                    startCountdown();
                    getCodeMessage();
                }
                break;
        }
    }

    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam dataIndexRequestParam = new DataIndexRequestParam();
        dataIndexRequestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(dataIndexRequestParam);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject object) {
                hideLoading();
                // The shared data index is cleared and refilled from this response, so entries the
                // response lacks are dropped. The agreement text is then read under the
                // USER_AGREEMENT key and passed to WebActivity.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : object.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "速达搬运用户协议");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("USER_AGREEMENT"));
                go(WebActivity.class, bundle);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    private void register() {
        showLoading();
        RegisterRequestParam param = new RegisterRequestParam();
        // Values are read straight from the inputs; the invitation field is sent even when blank.
        param.setPhone(arPhoneEt.getText().toString());
        param.setCaptch(arCodeEt.getText().toString());
        param.setLoginPwd(arPasswordEt.getText().toString());
        param.setInvitationCode(arTjmEt.getText().toString());
        param.setType("0");
        RegisterRequestObject object = new RegisterRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1004", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("注册成功");
                // On success the login screen is opened and this one is finished, so back does not
                // return to the form.
                go(LoginActivity.class);
                finish();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    private void getCodeMessage() {
        showLoading();
        CaptchRequestParam param = new CaptchRequestParam();
        param.setPhone(arPhoneEt.getText().toString());
        param.setActionType("0");
        param.setMemberType("0");
        param.setType("0");
        GetCodeRequestObject object = new GetCodeRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("验证码已发出");
                // Recorded only on success, which is what lets the register check past its
                // codePhone step.
                codePhone = param.getPhone();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
                // A negative count makes the next runnable tick send RESET, restoring the button
                // before the 60 seconds run out.
                timeCount = -1;
            }
        });
    }

    //启动计时器
    private void startCountdown() {
        timeCount = 60;
        // The button stays unclickable while counting; reset turns it back on.
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        // post runs the runnable on the next main-thread turn, so the first label shows 60s
        // without waiting a second.
        getCode.post(mRunnable);
    }

    //恢复正常状态
    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        // Zeroing the count leaves it non-negative for the next startCountdown, which sets 60
        // anyway.
        timeCount = 0;
        getCode.setText("发送验证码");
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops it reposting itself after the screen is gone. The
        // null checks cover a destroy that happens before the views or the runnable were set up.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
