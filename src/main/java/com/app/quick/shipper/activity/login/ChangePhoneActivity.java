/*
 * Lets a user enter a new phone number, request an SMS code for it, and hand the number and code
 * back to the calling screen as the activity result. Tapping the send-code label validates the
 * number, starts a 60-second countdown on that label and posts the code request. The countdown
 * runnable and the main-thread handler share timeCount: the runnable shows it each second, and the
 * handler decrements it or restores the label. The change button only succeeds once a code request
 * has succeeded, because codePhone is filled only then.
 */
package com.app.quick.shipper.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.GetCodeRequestObject;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.utils.Validator;

/**
 * @describe: 更换手机号
 */
public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.get_code)
    TextView getCode;

    @Bind(R.id.new_phone)
    EditText newPhone;

    @Bind(R.id.edit_code)
    EditText code;

    @Bind(R.id.now_phone)
    TextView nowPhone;

    /**
     * Seconds left on the send-code label. It is set to 60 on start, decremented by the handler,
     * and forced below zero when a request fails so the countdown stops.
     */
    private int timeCount;

    private Runnable mRunnable;

    private final int COUNTDOWN = 0x100;

    private final int RESET = 0x110;

    private String codePhone;//验证码发往的手机号

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each run shows the current count. Below zero it asks the handler to reset and does not
        // repost; otherwise it asks for a decrement and reposts itself one second later. From 60
        // the label reads 60s down to 0s, then -1s, which the reset text replaces at once.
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

        String phone = MyApplication.getUserInfo().getPhone();
        // Keeps the first three characters and everything from the eighth on, so 13812345678
        // becomes 138****5678. The stored number must be at least seven characters long.
        String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        nowPhone.setText("当前手机号：" + maskedPhone);
    }

    /**
     * Built while the activity is constructed, so it uses the main looper. The runnable's messages
     * are therefore handled in order with the view updates.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
            }
        }
    };

    @OnClick({R.id.get_code, R.id.button_change})
    void onClick(View v) {
        String phone = newPhone.getText().toString();
        switch (v.getId()) {
            case R.id.get_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                //发送验证码
                startCountdown();
                getCodeMessage();
                break;
            case R.id.button_change:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(codePhone)) {
                    showToast("请先获取验证码");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                intent.putExtra("captcha", code.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /*
     * 获取验证码
     * */
    private void getCodeMessage() {
        showLoading();
        CaptchRequestParam param = new CaptchRequestParam();
        param.setPhone(newPhone.getText().toString());
        param.setActionType("3");
        param.setMemberType("0");
        param.setType("0");
        GetCodeRequestObject object = new GetCodeRequestObject();
        object.setParam(param);
        // On success, the number the code went to is taken from the request object rather than
        // re-read from the field. On failure, the count is set to -1 so the next countdown tick
        // resets the label.
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject entry) {
                hideLoading();
                showToast("验证码已发出");
                codePhone = param.getPhone();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
                timeCount = -1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the runnable from reposting itself once the screen is destroyed.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    private void startCountdown() {
        timeCount = 60;
        // The label stays unclickable for the whole countdown, so no second code request can start
        // until reset makes it clickable again.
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

}
