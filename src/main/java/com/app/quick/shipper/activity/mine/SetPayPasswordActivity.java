/*
 * Sets or changes the pay password after SMS verification. getBundleExtras reads "type" to choose
 * the title, and initViewsAndEvents shows the user's masked phone. Tapping request-code starts a
 * countdown on the button and calls requestCode, whose success records codePhone. Tapping submit
 * checks that codePhone is set and that the code and both passwords are filled and equal, then
 * disables the button and calls requestPwd. On success the new pay password is written into the
 * cached user info and saved, and the activity finishes.
 */
package com.app.quick.shipper.activity.mine;

import android.os.Bundle;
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
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.CaptchRequestObject;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.joggle.driver.request.UpdateLoginPwdRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.shipper.request.UpdateLoginPwdRequestObject;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

public class SetPayPasswordActivity extends BaseActivity {

    @Bind(R.id.ar_phone_et)
    TextView arPhoneEt;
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
     * Set only when a code request succeeds; submit refuses to go on while it is empty, which
     * makes requesting a code a required first step.
     */
    private String codePhone;
    /**
     * A value of 1 shows the change-password title; any other value, including the default 0 when
     * the extra is absent, shows the set-password title.
     */
    private int type = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_password_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        if (type == 1) {
            titleTvMessage.setText("修改支付密码");
        } else {
            titleTvMessage.setText("设置支付密码");
        }
        String phone = MyApplication.getUserInfo().getPhone();
        // Keeps the first three characters and everything from index 7, so "12345678901" becomes
        // "123****8901"; the number must have at least seven characters or substring throws.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        arPhoneEt.setText("当前手机号:" + phone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Ends the countdown that the request-code button started.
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
        param.setActionType("4");
        // The code goes to the phone stored in the cached user info, so the user cannot pick a
        // different number on this screen.
        param.setPhone(MyApplication.getUserInfo().getPhone());
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                // codePhone comes from the request param, which holds that same cached phone.
                codePhone = param.getPhone();
                showToast("验证码发送成功！");
            }


            @Override
            public void onError(String errorMsg, String errorDetail) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * 请求修改密码
     *
     * @param param 修改密码字段
     */
    protected void requestPwd(final UpdateLoginPwdRequestParam param) {
        // Sends the verification code and the new password; param is final because the success
        // callback reads its pay password to update the cached user.
        UpdateLoginPwdRequestObject object = new UpdateLoginPwdRequestObject();
        object.setParam(param);
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1037", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject response) {
                // The in-memory user info is updated first and then persisted, so the saved copy
                // matches what the rest of the app reads in memory.
                MyApplication.getUserInfo().setPayPwd(param.getPayPwd());
                SaveObjectTool.saveObject(MyApplication.getUserInfo());
                hideLoading();
                showToast("密码设置成功！");
                // Both callbacks undo the setClickable(false) from the submit tap; on error this
                // lets the user submit again.
                arRegisterTv.setClickable(true);
                finish();
            }

            @Override
            public void onError(String errorMsg, String errorDetail) {
                hideLoading();
                arRegisterTv.setClickable(true);
                showToast(errorMsg);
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
                // The countdown starts at tap time, whatever the outcome of the code request that
                // follows.
                TimeUtil.startTimeCount(arRequestCodeTv);
                requestCode();
                break;
            case R.id.ar_register_tv:
                String code = StringUtils.getEditString(arCodeEt);
                // Checks run in order and stop at the first failure with its own toast: no code
                // requested, empty code, empty password, empty confirmation, mismatch.
                if (TextUtils.isEmpty(codePhone)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                String loginPwd = StringUtils.getEditString(arPasswordEt);
                if (StringUtils.isEmpty(loginPwd)) {
                    showToast("请输入密码");
                    return;
                }
                String pwdConfirm = StringUtils.getEditString(arPasswordConfirmEt);
                if (StringUtils.isEmpty(pwdConfirm)) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!TextUtils.equals(loginPwd, pwdConfirm)) {
                    showToast("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Only the code and the pay password are set on the request here.
                UpdateLoginPwdRequestParam param = new UpdateLoginPwdRequestParam();
                param.setCaptcha(code);
                param.setPayPwd(loginPwd);
                // Disabled before the request so further taps cannot send it twice while it is in
                // flight; requestPwd re-enables it.
                arRegisterTv.setClickable(false);
                requestPwd(param);
                break;
            default:
                break;
        }
    }
}
