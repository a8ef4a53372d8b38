/*
 * Shows the current user's two account numbers and opens the edit screen. initViewsAndEvents fills
 * both labels at once from the user cached in MyApplication, then refreshUser fetches the record
 * from the server and rewrites them. onHiddenChanged fetches again each time the fragment is shown
 * after being hidden, so values changed elsewhere appear. The right-hand title control opens
 * ModifyAccountFragment, and the back button leaves the screen.
 */
package com.app.quick.driver.fragment.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.object.response.LoginResponseObject;

public class MyAccountFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fma_zfb_tv)
    TextView fmaZfbTv;
    @Bind(R.id.fma_wx_tv)
    TextView fmaWxTv;

    public static MyAccountFragment newInstance() {
        MyAccountFragment fragment = new MyAccountFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_my_account;// 布局R界面资源
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // The right-hand title control is made visible and labelled here; its tap is handled in
        // onViewClicked.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("修改");
        titleTvMessage.setText("账户");

        // Each label shows a prefix followed by the value in full-width brackets, or a not-set
        // text when the value is null or empty. For example, with an apply number "a1" the first
        // label ends in "（a1）", and with "" it shows the not-set text.
        if (TextUtils.isEmpty(MyApplication.getUserInfo().getApplyNo())) {
            fmaZfbTv.setText("支付宝（未设置）");
        } else {
            fmaZfbTv.setText("支付宝（" + MyApplication.getUserInfo().getApplyNo() + "）");
        }
        if (TextUtils.isEmpty(MyApplication.getUserInfo().getWeixinNo())) {
            fmaWxTv.setText("微信（未设置）");
        } else {
            fmaWxTv.setText("微信（" + MyApplication.getUserInfo().getWeixinNo() + "）");
        }
        // The cached values give an immediate display; this fetch then replaces them with the
        // server's record.
        refreshUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//默认false，显示
        super.onHiddenChanged(hidden);
        // hidden is true when the fragment is hidden and false when it is shown again. Only the
        // shown case refetches; the hidden case just logs.
        if (hidden) {
            // 不在最前端显示
            Log.e("123", "--------Fragment 不在最前端显示");
        } else {
            // 重新显示到最前端.

            refreshUser();
            Log.e("123", "--------Fragment 重新显示到最前端");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The labels and title controls are null until this bind runs on the view from the base
        // class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void refreshUser() {
        showLoading();

        UserInfoRequestObject object = new UserInfoRequestObject();
        // The user id is read from the cached user, so a user must already be stored in
        // MyApplication.
        object.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));

        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(LoginResponseObject object) {
                        hideLoading();
                        // This uses the same formatting as initViewsAndEvents, but with the server
                        // record, so the two places must be changed together to keep the labels
                        // consistent.
                        if (TextUtils.isEmpty(object.getRecord().getApplyNo())) {
                            fmaZfbTv.setText("支付宝（未设置）");
                        } else {
                            fmaZfbTv.setText("支付宝（" + object.getRecord().getApplyNo() + "）");
                        }
                        if (TextUtils.isEmpty(object.getRecord().getWeixinNo())) {
                            fmaWxTv.setText("微信（未设置）");
                        } else {
                            fmaWxTv.setText("微信（" + object.getRecord().getWeixinNo() + "）");
                        }

                    }


                    @Override
                    public void onError(String info, String error) {
                        hideLoading();
                        showToast(info);
                    }
                }
        );

    }

    @OnClick({R.id.actionbar_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            case R.id.title_right:
                // A new ModifyAccountFragment is created on each tap and passed to goFragment
                // together with this fragment and the tag "ModifyAccountFragment".
                goFragment(this, new ModifyAccountFragment(), "ModifyAccountFragment");
                break;

        }
    }
}
