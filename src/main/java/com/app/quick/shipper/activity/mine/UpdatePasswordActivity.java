/*
 * Changes the user's password: update() checks the three inputs and posts the old and new
 * password. On success it signs the user out and opens LoginActivity.
 */
package com.app.quick.shipper.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.UpdatePwdRequestObject;
import com.app.quick.joggle.param.request.UpdatePwdRequestParam;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.user.SaveObjectTool;

public class UpdatePasswordActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_password;
    }

    /**
     * Left empty because all work happens on the button tap.
     */
    @Override
    protected void initViewsAndEvents() {

    }

    @Bind(R.id.old_pass)
    EditText oldPass;
    @Bind(R.id.new_pass)
    EditText newPass;
    @Bind(R.id.new_pass_again)
    EditText newPassAgain;


    @OnClick(R.id.button_update)
    void update() {
        // Checks run in order and stop at the first failure: empty old password, empty new
        // password, then mismatch; an empty confirmation with a filled new password fails the
        // mismatch check.
        if (TextUtils.isEmpty(oldPass.getText().toString())) {
            showToast("请输入旧密码");
        } else if (TextUtils.isEmpty(newPass.getText().toString())) {
            showToast("请输入新密码");
        } else if (!TextUtils.equals(newPass.getText().toString(), newPassAgain.getText().toString())) {
            showToast("两次密码输入不一致，请重新输入");
        } else {
            showLoading();
            UpdatePwdRequestParam param = new UpdatePwdRequestParam();
            param.setOldPwd(oldPass.getText().toString().trim());
            // Reads the confirmation field, which after the equality check holds the same text as
            // newPass.
            param.setNewPwd(newPassAgain.getText().toString().trim());
            UpdatePwdRequestObject object = new UpdatePwdRequestObject();
            object.setParam(param);
            httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1036", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject responseObject) {
                    // 修改成功后清除登录信息，重新登录
                    hideLoading();
                    // Clears the in-memory user and the saved info so the login screen starts
                    // without a session; finish removes this screen from the back stack.
                    MyApplication.setUser(null);
                    MyApplication.setUserInfo(null);
                    SaveObjectTool.deleteUserInfo();
                    go(LoginActivity.class);
                    finish();
                }

                @Override
                public void onError(String msg, String code) {
                    // On failure the inputs are kept so the user can retry.
                    hideLoading();
                    showToast(msg);
                }
            });

        }
    }
}
