/*
 * Runs one screen that resets the login password or changes or sets a numeric payment password,
 * chosen by the integer extra type. getBundleExtras, getContentViewLayoutID and initViewsAndEvents
 * are hooks that BaseActivity calls, and initViewsAndEvents fits the title and password inputs to
 * type. Tapping the request-code view validates the phone, starts a countdown on that view and
 * posts a captcha request. A success stores a value in captcha, which the submit path requires
 * before it builds the update request. requestPwd posts that request to an endpoint picked by type
 * and finishes the activity on success.
 */
package com.app.quick.driver.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.utils.TimeUtil;
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.CaptchRequestObject;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.joggle.driver.request.UpdateLoginPwdRequestObject;
import com.app.quick.joggle.driver.request.UpdateLoginPwdRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

/**
 * 类说明: 找回密码 / 设置支付密码界面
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
    TextView arRequestCodeTv;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    /**
     * 0 resets the login password, 1 changes the payment password and any other value sets it;
     * stays 0 when the extra is absent.
     */
    private int type = 0;
    /**
     * Empty until a code request succeeds, then holds the phone sent in that request; it only
     * marks that a code was requested, since the typed code is read from arCodeEt.
     */
    private String captcha;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_password_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // For payment passwords (type not 0) both password fields switch to a hidden numeric
        // keypad; the login reset keeps the input type from the layout.
        if (type == 0) {
            titleTvMessage.setText("找回密码");
        } else {
            if (type == 1) {
                titleTvMessage.setText("修改支付密码");
            } else {
                titleTvMessage.setText("设置支付密码");
            }
            arPasswordEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            arPasswordEt.setMaxLines(6);
            arPasswordConfirmEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            arPasswordConfirmEt.setMaxLines(6);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also ends the countdown that the request-code click started on arRequestCodeTv.
        ButterKnife.unbind(this);
        TimeUtil.finishTimeCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 请求验证码
     */
    protected void requestCode() {
        CaptchRequestObject object = new CaptchRequestObject();
        CaptchRequestParam param = new CaptchRequestParam();
        if (type == 0) {
            param.setActionType("1");
        } else {
            param.setActionType("1");
        }
        param.setMemberType("1");
        // Sends the untrimmed text, while the click handler validated a trimmed copy.
        param.setPhone(arPhoneEt.getText().toString());
        object.setParam(param);
        // On success the response body is not read; only captcha is set and a toast shown.
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                captcha = param.getPhone();
                showToast( "验证码发送成功！");
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast( message);
            }
        });
    }

    /**
     * 提交新密码
     */
    protected void requestPwd(UpdateLoginPwdRequestParam param) {
        UpdateLoginPwdRequestObject updateLoginPwdRequestObject = new UpdateLoginPwdRequestObject();
        updateLoginPwdRequestObject.setParam(param);
        showLoading();
        // type 0 posts to the c=1015 endpoint, every other type to c=1037.
        httpTool.post(updateLoginPwdRequestObject, type == 0 ? "http://203.0.113.10:80/driver_interface/do?c=1015"
                : "http://203.0.113.10:80/driver_interface/do?c=1037", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                showToast( "密码设置成功！");
                // Both callbacks re-enable the submit view that was disabled before the request,
                // so a failed attempt can be retried.
                arRegisterTv.setClickable(true);
                // After a login-password reset the stored user object and the application's user
                // fields are cleared.
                if (type == 0) {
                    SaveObjectTool.saveObject(null);
                    MyApplication.setUser(null);
                    MyApplication.setUserInfo(null);
                }
                finish();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                arRegisterTv.setClickable(true);
                showToast( message);
            }
        });
    }

    @OnClick({R.id.actionbar_back, R.id.ar_request_code_tv, R.id.ar_register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ar_request_code_tv:
                // Trimmed before the checks; empty or invalid input stops here with a prompt,
                // before any countdown starts.
                String phone = arPhoneEt.getText().toString().trim();
                //验证手机号
                if (StringUtils.isEmpty(phone)){
                    showToast( "请输入手机号");
                    break;
                }
                //验证手机号
                if (!Validator.isValidatedPhone(phone)){
                    showToast( "请输入正确的手机号");
                    break;
                }
                // The countdown starts before the request is sent, so it keeps running even if the
                // request later fails.
                TimeUtil.startTimeCount(arRequestCodeTv);
                requestCode();
                break;
            case R.id.ar_register_tv:
                // The submit path repeats the phone checks because the field may have changed
                // since the code was requested.
                String tel = StringUtils.getEditString(arPhoneEt);
                //验证手机号
                if (StringUtils.isEmpty(tel)){
                    showToast("请输入手机号");
                    break;
                }
                //验证手机号
                if (!Validator.isValidatedPhone(tel)){
                    showToast("请输入正确的手机号");
                    break;
                }

                String code = StringUtils.getEditString(arCodeEt);
                // Submitting without a successful code request is refused even when a code has
                // been typed.
                if (TextUtils.isEmpty(captcha)) {
                    showToast("请先获取验证码");
                    break;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    break;
                }

                String password = StringUtils.getEditString(arPasswordEt);
                if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    break;
                }
                String repassword = StringUtils.getEditString(arPasswordConfirmEt);
                if (StringUtils.isEmpty(repassword)) {
                    showToast("请输入确认密码");
                    break;
                }
                // Both values are already known to be non-empty, so this only catches a mismatch,
                // e.g. "1234" against "1243".
                if (!TextUtils.equals(password, repassword)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    break;
                }
                //提交新密码
                UpdateLoginPwdRequestParam updateLoginPwdRequestParam = new UpdateLoginPwdRequestParam();
                updateLoginPwdRequestParam.setCaptcha(code);
                updateLoginPwdRequestParam.setPhone(tel);
                // The same typed password goes to userPwd for type 0 and to payPwd otherwise; the
                // captcha field carries the typed code, not the stored captcha.
                if (type == 0) {
                    updateLoginPwdRequestParam.setUserPwd(password);
                } else {
                    updateLoginPwdRequestParam.setPayPwd(password);
                }
                // Disabling the submit view blocks duplicate submissions until a callback
                // re-enables it.
                arRegisterTv.setClickable(false);
                requestPwd(updateLoginPwdRequestParam);
                break;
        }
    }
}
