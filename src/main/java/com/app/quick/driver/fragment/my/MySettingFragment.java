/*
 * Settings screen with a location switch image, an update entry and logout. initViewsAndEvents
 * picks the switch image from isLocation, and onViewClicked handles all four bound clicks. Logout
 * first unbinds the account from the Alibaba cloud push service. Only on success does it clear the
 * saved user object and both static user fields in MyApplication, open the login chooser and
 * finish the host activity; a failure is only logged.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.app.quick.R;
import com.app.quick.activity.ChooseLoginActivity;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.user.SaveObjectTool;

public class MySettingFragment extends BaseFragment {
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.location_switch)
    ImageView location_switch;

    private boolean isLocation = true;// 定位开关

    /**
     * 实例化一个fragment
     **/
    public static MySettingFragment newInstance() {
        MySettingFragment fragment = new MySettingFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_setting_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        titleTvMessage.setText("更多设置");
        // isLocation starts true, so the open drawable is shown unless the flag changes before
        // this runs.
        if (!isLocation) {
            location_switch.setImageResource(R.drawable.close);
        } else {
            location_switch.setImageResource(R.drawable.open);
        }

    }

    @OnClick({R.id.actionbar_back, R.id.ffm_item_1, R.id.location_switch, R.id.ffm_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.ffm_item_1:
                showToast("暂无可用更新");
                break;
            case R.id.location_switch:
                break;
            case R.id.ffm_sure_tv:
                // Local state is cleared only inside the push callback, so the device stays bound
                // to this account until the unbind is confirmed. On failure the user remains
                // logged in.
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", "unBind success");
                        // Saving null replaces the persisted user record.
                        SaveObjectTool.saveObject(null);
                        //静态变量user去除，userInfo去除
                        MyApplication.setUser(null);
                        MyApplication.setUserInfo(null);
                        // The login chooser is started before finishing the activity that hosts
                        // this fragment, so a screen remains after logout.
                        go(ChooseLoginActivity.class);
                        getActivity().finish();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
                    }
                });

                break;
        }

    }


}
