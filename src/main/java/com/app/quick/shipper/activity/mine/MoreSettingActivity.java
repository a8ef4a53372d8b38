/*
 * Settings screen that handles logout, the update check and entry to pay-password setup. Logout
 * first asks the push service to unbind the account. Then, whether or not that succeeds, it clears
 * the user held in MyApplication and the saved user info, opens ChooseLoginActivity and finishes.
 */
package com.app.quick.shipper.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.app.quick.R;
import com.app.quick.activity.ChooseLoginActivity;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.user.SaveObjectTool;

public class MoreSettingActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.login_out, R.id.setting_update})
    void onClick(View view) {
        // Dispatches on the clicked view's id; only the two ids bound to this method are handled.
        switch (view.getId()) {
            case R.id.setting_update:
                // Only shows a toast saying no update is available; no request is made.
                showToast("暂无可用更新");
                break;
            case R.id.login_out:
                // 解绑推送账号后（解绑失败也一样）清除本地用户信息并回到登录页
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", "unBind success");
                        // Clears both in-memory user objects and the stored copy before
                        // navigating, so the login screen starts with no user.
                        MyApplication.setUser(null);
                        MyApplication.setUserInfo(null);
                        SaveObjectTool.deleteUserInfo();
                        go(ChooseLoginActivity.class);
                        // Finishing removes the settings screen, so back does not return to it
                        // after logout.
                        finish();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Log.e("response", "@用户绑定账号 ：user 失败，原因 ： " + errorMessage);
                        // The error code is passed only to fill onSuccess's unused response
                        // argument.
                        onSuccess(errorCode);
                    }
                });
                break;
        }
    }

    /**
     * Bound to setting_safe; opens SetPayPasswordActivity.
     */
    @OnClick(R.id.setting_safe)
    public void onViewClicked() {
        go(SetPayPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
