/*
 * Lets a user reset a forgotten password by phone. A tap on the code button validates the phone,
 * starts a 60-second countdown on that button and requests a verification code. A tap on the
 * submit button validates all four inputs and posts the new password together with the code. The
 * countdown shares timeCount between a Runnable that redraws the button each second and a
 * main-thread Handler that decrements or resets it; the Runnable is only created in
 * initViewsAndEvents, so that must run before startCountdown. Network results arrive through
 * HttpTool callbacks, which hide the loading indicator and restore clickability on failure.
 */
package com.app.quick.shipper.activity.login;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.ForgetPasswordRequestObject;
import com.app.quick.joggle.object.request.GetCodeRequestObject;
import com.app.quick.joggle.param.request.ForgetPasswordRequestParam;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.utils.Validator;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

/**
 * 忘记密码页面
 */

public class FindPasswordActivity extends BaseActivity {
    @Bind(R.id.ar_phone_et)
    ClearEditText arPhoneEt;
    @Bind(R.id.ar_code_et)
    ClearEditText arCodeEt;
    @Bind(R.id.ar_password_et)
    ClearEditText arPasswordEt;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText arPasswordConfirmEt;
    @Bind(R.id.ar_register_tv)
    TextView arRegisterTv;
    @Bind(R.id.ar_request_code_tv)
    TextView getCode;

    /**
     * Seconds left on the code button: 60 at start, lowered by COUNTDOWN messages, and set to -1
     * on a failed code request so the countdown ends on the next tick.
     */
    private int timeCount;
    private Runnable mRunnable;
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;

    /**
     * The Handler is created on the main thread, so the decrement and reset run on the same thread
     * as the Runnable and the view updates.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    timeCount -= 1;
                    break;
                case RESET:
                    reset();
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_pass;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each run shows the current count, then either sends RESET once the count drops below
        // zero, or queues a decrement and reposts itself one second later. Tracing from 60: the
        // button shows 60s, then 59s a second later, and so on down to 0s. The decrement after
        // that makes the count -1, and the following run sends RESET, which restores the button
        // text.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    // The message is queued before the repost, so the decrement is handled well
                    // before the next run reads timeCount.
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
    }

    private void startCountdown() {
        timeCount = 60;
        // Disabling clicks prevents a second code request while the countdown runs; reset
        // re-enables it.
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        getCode.post(mRunnable);
    }

    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        getCode.setText("发送验证码");
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback stops the Runnable from reposting and touching the button
        // after the activity is gone; the null checks cover a view or Runnable that was never set.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    @OnClick({R.id.actionbar_back, R.id.ar_register_tv, R.id.ar_request_code_tv})
    public void onViewClicked(View view) {
        // The phone is read once for both validation branches; the back branch ignores it.
        String phone = StringUtils.getEditString(arPhoneEt);
        switch (view.getId()) {
            case R.id.actionbar_back:
                this.finish();
                break;
            case R.id.ar_register_tv:
                // Checks run in order and stop at the first failure with a toast, so the request
                // is sent only when the phone, its format, the code, the password and a matching
                // confirmation all pass.
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getEditString(arCodeEt))) {
                    showToast("请输入验证码");
                    return;
                }
                String password = StringUtils.getEditString(arPasswordEt);
                if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                String passwordConfirm = StringUtils.getEditString(arPasswordConfirmEt);
                if (StringUtils.isEmpty(passwordConfirm)) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!TextUtils.equals(password, passwordConfirm)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Clicks stay off until the request fails; on success the activity finishes
                // instead.
                arRegisterTv.setClickable(false);
                forgetPassword();
                break;
            case R.id.ar_request_code_tv:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request returns; a failed request sets timeCount
                // to -1 so the next tick resets the button.
                startCountdown();
                getCodeMessage();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void forgetPassword() {
        // Builds the request from the raw field text and posts it. Success closes the screen,
        // while an error shows the server's message and re-enables the submit button.
        showLoading();
        ForgetPasswordRequestParam param = new ForgetPasswordRequestParam();
        param.setPhone(arPhoneEt.getText().toString());
        param.setUserPwd(arPasswordEt.getText().toString());
        param.setCaptcha(arCodeEt.getText().toString());
        ForgetPasswordRequestObject object = new ForgetPasswordRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1015", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject responseObject) {
                hideLoading();
                showToast("密码修改成功");
                finish();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
                arRegisterTv.setClickable(true);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCodeMessage() {
        // Loading is shown while the code request is in flight, and both callbacks hide it.
        showLoading();
        CaptchRequestParam param = new CaptchRequestParam();
        param.setPhone(arPhoneEt.getText().toString());
        param.setActionType("1");
        param.setType("0");
        param.setMemberType("0");
        GetCodeRequestObject object = new GetCodeRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject responseObject) {
                hideLoading();
                showToast("验证码已发出");
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
                timeCount = -1;
            }
        });
    }
}
