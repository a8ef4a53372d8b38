/*
 * Drives a phone-number sign-up screen: it validates the typed phone, code, password and
 * confirmation, requests an SMS code, and posts a registration request. Requesting a code starts a
 * 60-second countdown on the code button. A Runnable reposted every second and a Handler share
 * timeCount: the Runnable shows the value, and the Handler decrements it or restores the button.
 * Registration is refused until a code request has succeeded in this instance, because captcha is
 * only set then. All clicks arrive at onViewClicked, which branches on the view id.
 */
package com.app.quick.driver.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.CaptchRequestObject;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.RegisterRequestObject;
import com.app.quick.joggle.param.request.RegisterRequestParam;
import com.app.quick.shipper.activity.login.WebActivity;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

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
    TextView arRequestCodeTv;
    /**
     * One parameter object is kept for the activity's lifetime, so values set during a failed
     * attempt carry over to the next attempt.
     */
    RegisterRequestParam param;
    private Runnable mRunnable;
    private final int COUNTDOWN = 0x0100;
    private final int RESET = 0x0110;
    /**
     * Seconds left on the code button; set to 60 at start, lowered by the COUNTDOWN message, and
     * forced to -1 by a failed code request so the next tick resets the button.
     */
    private int timeCount;
    /**
     * Mirrors the agreement checkbox: 1 when checked, 0 otherwise. The register branch reads it.
     */
    private int isCheck = 0;
    /**
     * Empty until a code request succeeds. The register branch treats a non-empty value as proof
     * that a code was sent.
     */
    private String captcha;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each tick first shows the current count, then either resets or schedules the next tick
        // one second later. From 60 the text runs 60s, 59s and on down to 0s. The next tick shows
        // -1s, finds timeCount below zero and stops reposting.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                arRequestCodeTv.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                    return;
                }
                // Only the decrement goes through the Handler. That message is handled before the
                // delayed repost runs, so the next tick sees the lowered value.
                mHandler.sendEmptyMessage(COUNTDOWN);
                arRequestCodeTv.postDelayed(this, 1000);
            }
        };
        param = new RegisterRequestParam();
        requestDicDataIndex();
        // Keeps isCheck in step with the checkbox. The checkbox's click also reaches
        // onViewClicked, which has no branch for its id.
        arAgreeImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isCheck = 1;
                } else {
                    isCheck = 0;
                }
            }
        });

        // The coordinates are saved app-wide only when the location result carries a non-empty
        // city.
        BaiduLocationTool.newInstance(this).startLocation(location -> {
            if (!StringUtils.isEmpty(location.getCity())) {

                MyApplication.setLatitude(String.valueOf(location.getLatitude()));
                MyApplication.setLongitude(String.valueOf(location.getLongitude()));

            }
        });
    }

    @Override
    public void onDestroy() {
        // The pending tick is removed before unbind nulls arRequestCodeTv. Otherwise a later tick
        // could run against an unbound view. The null checks cover a view or Runnable that was
        // never set.
        if (arRequestCodeTv != null && mRunnable != null)
            arRequestCodeTv.removeCallbacks(mRunnable);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /* 注册 */
    protected void requestRegister() {
        // Sends the shared param, which onViewClicked has already filled with phone, code,
        // password, type and optional invitation code.
        RegisterRequestObject request = new RegisterRequestObject();
        request.setParam(param);

        showLoading();
        httpTool.post(request, "http://203.0.113.10:80/app_driver_interface/do?c=1004", new HttpTool.HttpCallBack<BaseResponseObject>() {

            @Override
            public void onSuccess(BaseResponseObject t) {
                hideLoading();
                // Both callbacks make the register button clickable again, undoing the lock set
                // just before this request. The success path also closes the screen.
                arRegisterTv.setClickable(true);
                showToast("注册成功");
                finish();
            }

            @Override
            public void onError(String desc, String code) {
                arRegisterTv.setClickable(true);
                hideLoading();
                showToast(desc);
            }
        });
    }

    /* 发送验证码 */
    protected void requestCode() {
        CaptchRequestObject request = new CaptchRequestObject();
        // This local param shadows the registration field, so a code request never touches the
        // registration data.
        CaptchRequestParam param = new CaptchRequestParam();
        param.setActionType("0");
        param.setPhone(arPhoneEt.getText().toString());
        param.setType("0");
        param.setMemberType("1");
        request.setParam(param);
        showLoading();
        httpTool.post(request, "http://203.0.113.10:80/app_driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {

            @Override
            public void onSuccess(BaseResponseObject t) {
                hideLoading();
                // On success captcha stores the phone number sent. Registration only checks that
                // captcha is non-empty, not what it holds.
                captcha = param.getPhone();
                showToast("验证码发送成功！");
            }

            @Override
            public void onError(String desc, String code) {
                hideLoading();
                showToast(desc);
                // Setting -1 makes the next countdown tick send RESET, which ends the countdown
                // early and re-enables the button.
                timeCount = -1;
            }
        });
    }

    private void startCountdown() {
        timeCount = 60;
        arRequestCodeTv.setClickable(false);
        arRequestCodeTv.setTextColor(getResources().getColor(R.color.colorHint));
        // post runs the first tick right away, so the button shows 60s before any decrement.
        arRequestCodeTv.post(mRunnable);
    }

    private void reset() {
        arRequestCodeTv.setClickable(true);
        arRequestCodeTv.setTextColor(getResources().getColor(R.color.colorMain));
        // timeCount is set to 0 here, and the next startCountdown sets it to 60 again.
        timeCount = 0;
        arRequestCodeTv.setText("发送验证码");
    }

    @OnClick({R.id.actionbar_back, R.id.ar_request_code_tv, R.id.ar_register_tv, R.id.ar_agree_img, R.id.ar_protocol_tv})
    public void onViewClicked(View view) {
        // The phone text is read up front for every click, although only the code and register
        // branches use it.
        final String phoneStr = StringUtils.getEditString(arPhoneEt);
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ar_protocol_tv:
                Bundle bundle = new Bundle();
                bundle.putString("title", "示例物流用户协议");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("USER_AGREEMENT"));
                go(WebActivity.class, bundle);
                break;
            case R.id.ar_register_tv:
                // Checks run in a fixed order and stop at the first failure with a toast:
                // agreement, phone present and valid, code requested, code typed, password,
                // confirmation, then matching passwords.
                if (isCheck == 0) {
                    showToast("请同意示例物流用户协议");
                    return;
                }
                if (StringUtils.isEmpty(phoneStr)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phoneStr)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                param.setPhone(phoneStr);
                if (TextUtils.isEmpty(captcha)) {
                    showToast("请先获取验证码");
                    return;
                }
                String yzm = StringUtils.getEditString(arCodeEt);
                if (StringUtils.isEmpty(yzm)) {
                    showToast("请输入验证码");
                    return;
                }
                param.setCaptch(yzm);
                String passwordStr = StringUtils.getEditString(arPasswordEt);
                if (StringUtils.isEmpty(passwordStr)) {
                    showToast("请输入密码");
                    return;
                }
                String confirmPasswordStr = StringUtils.getEditString(arPasswordConfirmEt);
                if (StringUtils.isEmpty(confirmPasswordStr)) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!TextUtils.equals(passwordStr, confirmPasswordStr)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                param.setLoginPwd(passwordStr);
                param.setType("1");
                // The invitation code is optional and is set only when typed, so an earlier value
                // on the reused param stays when the field is now empty.
                if (!TextUtils.isEmpty(arTjmEt.getText().toString()))
                    param.setInvitationCode(arTjmEt.getText().toString());
                // The button stays unclickable until requestRegister's callback runs, which blocks
                // duplicate submissions.
                arRegisterTv.setClickable(false);
                requestRegister();
                break;
            case R.id.ar_request_code_tv:
                if (StringUtils.isEmpty(phoneStr)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phoneStr)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request, so the button is locked at once. If the
                // request fails, onError's -1 cuts the countdown short.
                startCountdown();
                requestCode();
                break;

        }
    }


    /**
     * Created with the no-argument constructor at field initialisation, so it handles messages on
     * the looper of the thread that builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    // Runs on the handler's thread, while the Runnable reads timeCount on the
                    // view's thread.
                    --timeCount;
                    break;
                case RESET:
                    reset();
                    break;
                default:
                    break;
            }
        }
    };
}
