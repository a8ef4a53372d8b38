/*
 * Changes either the login password or the payment password, with the mode chosen by type.
 * onViewClicked checks that the old, new and confirmation inputs are filled in and that the two
 * new entries match. It then disables the submit button and calls requestLoginPwd, which posts to
 * one of two endpoints depending on type. Every response path re-enables the button. A
 * payment-password change returns to the previous fragment, while a login-password change wipes
 * the stored and in-memory user and sends the driver to the login screen.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.driver.utils.TimeUtil;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.UpdateLoginPwdRequestObject;
import com.app.quick.joggle.driver.request.UpdateLoginPwdRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

/**
 * 描述: 修改登录密码/支付密码
 **/
public class UpdatePassWordFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fup_old_password_et)
    ClearEditText fupOldPasswordEt;
    @Bind(R.id.fup_password_et)
    ClearEditText fupPasswordEt;
    @Bind(R.id.fup_password_confirm_et)
    ClearEditText fupPasswordConfirmEt;
    @Bind(R.id.fup_register_tv)
    TextView fupRegisterTv;


    //0: 登录密码, 其他: 支付密码
    private int type;


    public static UpdatePassWordFragment newInstance() {
        UpdatePassWordFragment fragment = new UpdatePassWordFragment();
        return fragment;
    }

    protected void getExtraArguments(Bundle bundle) {
        // getInt yields 0 when the "type" key is missing, which selects login-password mode.
        type = bundle.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is chosen from type, so it must be read before this runs.
        if (type == 0) {
            titleTvMessage.setText("修改登录密码");
        } else {
            titleTvMessage.setText("修改支付密码");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止计时器
        TimeUtil.finishTimeCount();
        // Unbinding here as well as in onDestroyView clears the view fields on either teardown
        // path.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected void requestLoginPwd() {
        UpdateLoginPwdRequestObject object = new UpdateLoginPwdRequestObject();
        UpdateLoginPwdRequestParam param = new UpdateLoginPwdRequestParam();
        // The new password goes in newPwd for a login change and in payPwd otherwise; the old
        // password is sent the same way in both modes, all as trimmed text.
        if (type == 0) {
            param.setNewPwd(fupPasswordEt.getText().toString().trim());
        } else {
            param.setPayPwd(fupPasswordEt.getText().toString().trim());
        }
        param.setOldPwd(fupOldPasswordEt.getText().toString().trim());
        object.setParam(param);
        showLoading();
        // type picks the endpoint too, so the parameter field and the URL always follow the same
        // mode.
        httpTool.post(object, type == 0 ? "http://203.0.113.10:80/app_driver_interface/do?c=1036"
                : "http://203.0.113.10:80/app_driver_interface/do?c=1037", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                // Payment-password changes leave the session intact, so only the button is
                // re-enabled before going back.
                if (type != 0) {
                    fupRegisterTv.setClickable(true);
                    showToast("修改支付密码成功！");
                    goBackFragment();
                    return;
                }
                //保存该用户object 为空
                SaveObjectTool.saveObject(null);
                //将当前内存中的临时对象清空
                MyApplication.setUser(null);
                //存在myApplication中的user内存数据对象信息
                MyApplication.setUserInfo(null);
                // The session is cleared before opening the login activity, so the driver has to
                // sign in with the new password.
                fupRegisterTv.setClickable(true);
                showToast("修改密码成功！");
                go(DriverLoginActivity.class);
                getActivity().finish();
            }

            @Override
            public void onError(String msg, String errorCode) {
                //重新获得焦点即可点击
                fupRegisterTv.setClickable(true);
                hideLoading();
                showToast(msg);
            }
        });
    }


    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_update_password;
    }

    @OnClick({R.id.actionbar_back, R.id.fup_register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            case R.id.fup_register_tv:
                //先判断输入的旧密码
                String oldPwd = StringUtils.getEditString(fupOldPasswordEt);
                // Checks run in order (old, new, confirm), and the first empty field stops
                // submission with its own message.
                if (StringUtils.isEmpty(oldPwd)) {
                    showToast("请输入旧密码");
                    return;
                }
                //再判断密码
                String pwd = StringUtils.getEditString(fupPasswordEt);
                if (StringUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                String pwdConfirm = StringUtils.getEditString(fupPasswordConfirmEt);
                if (StringUtils.isEmpty(pwdConfirm)) {
                    showToast("请输入确认新密码");
                    return;
                }
                // For example, new "abc" with confirm "abd" fails this test, shows the mismatch
                // message and sends nothing.
                if (TextUtils.equals(pwd, pwdConfirm)) {
                    // Disabling the button before the request prevents a second submission until a
                    // callback re-enables it.
                    fupRegisterTv.setClickable(false);
                    requestLoginPwd();

                } else {
                    showToast("两次输入的新密码不一致，请重新输入");
                    return;
                }
                break;
        }
    }


}
