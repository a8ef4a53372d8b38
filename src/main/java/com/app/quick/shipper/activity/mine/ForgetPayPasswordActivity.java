/*
 * Screen for resetting the payment password with an SMS code. A tap on the code button starts a
 * countdown on that button and requests a code for the stored phone. Submit checks the code and
 * both password fields in order and shows the first failing message. If all checks pass, it posts
 * the code with the confirmation password. The countdown works through a runnable reposted on the
 * button every second and a handler that decrements or resets the shared timeCount.
 */
package com.app.quick.shipper.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.ForgetPaywordRequestObject;
import com.app.quick.joggle.object.request.GetCodeRequestObject;
import com.app.quick.joggle.param.request.ForgetPaywordRequestParam;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.view.ClearEditText;

public class ForgetPayPasswordActivity extends BaseActivity {

    /**
     * The handler messages carry no data, so these values only need to differ.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;
    /**
     * Seconds left on the code button. startCountdown sets it to 60, each tick decrements it, and
     * a value below zero makes the next tick reset the button.
     */
    private int timeCount;

    @Bind(R.id.ar_request_code_tv)
    TextView getCode;
    @Bind(R.id.ar_phone_et)
    TextView minePhone;
    @Bind(R.id.ar_code_et)
    ClearEditText code;
    @Bind(R.id.ar_password_et)
    ClearEditText password;
    @Bind(R.id.ar_password_confirm_et)
    ClearEditText passwordAgain;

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

    private Runnable mRunnable;

    @Override
    protected void initViewsAndEvents() {
        String phone;
        phone = MyApplication.getUserInfo().getPhone();
        // Keeps the first three characters and everything from index 7 on, so 12345678901 becomes
        // 123****8901. The phone needs at least 7 characters or substring throws.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        minePhone.setText("当前手机号：" + phone);

        mRunnable = new Runnable() {
            @Override
            public void run() {
                // The text is written before the check, and then a COUNTDOWN message lowers the
                // count. So 60 shows "60s" and 0 shows "0s". The following tick sees -1 and sends
                // RESET, and reset's text replaces the count.
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                    return;
                }
                mHandler.sendEmptyMessage(COUNTDOWN);
                getCode.postDelayed(this, 1000);
            }
        };
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @OnClick({R.id.ar_request_code_tv, R.id.ar_register_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ar_request_code_tv://发送验证码
                // The countdown starts before the request, so the button is already disabled while
                // the code is in flight.
                startCountdown();
                getCodeMessage();
                break;
            case R.id.ar_register_tv:
                if (TextUtils.isEmpty(code.getText().toString())) {
                    showToast("请输入验证码");
                } else {
                    if (TextUtils.isEmpty(password.getText().toString())) {
                        showToast("请输入支付密码");
                    } else {
                        if (TextUtils.isEmpty(passwordAgain.getText().toString())) {
                            showToast("请确认支付密码");
                        } else {
                            // Reached only when all three fields are non-empty. The comparison is
                            // exact and untrimmed, while okWord trims before sending.
                            if (!TextUtils.equals(password.getText().toString(), passwordAgain.getText().toString())) {
                                showToast("两次输入的密码不一致，请重新输入");
                            } else {
                                okWord();
                            }
                        }
                    }
                }
                break;
        }
    }

    private void okWord() {
        showLoading();

        ForgetPaywordRequestParam param = new ForgetPaywordRequestParam();
        param.setCaptcha(code.getText().toString().trim());
        param.setPayPwd(passwordAgain.getText().toString().trim());

        ForgetPaywordRequestObject object = new ForgetPaywordRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1037", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                Toast.makeText(ForgetPayPasswordActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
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
        param.setPhone(MyApplication.getUserInfo().getPhone());
        param.setActionType("4");
        param.setMemberType("0");
        param.setType("0");

        GetCodeRequestObject object = new GetCodeRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                showToast("验证码已发出");
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
                // Setting -1 makes the next tick take the RESET branch, which re-enables the
                // button within about a second.
                timeCount = -1;
            }
        });
    }

    private void startCountdown() {
        timeCount = 60;
        // A disabled button cannot start a second countdown while one runs; reset enables it
        // again.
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
        // Removing the pending tick stops the runnable from touching the button after destruction.
        // The null checks cover a view or runnable that was never set.
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
