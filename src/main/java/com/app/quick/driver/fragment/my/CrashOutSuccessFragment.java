/*
 * Shows the result screen after a successful withdrawal, labelled by the payout type passed in its
 * arguments. initViewsAndEvents reads "type" from the inherited bundle. Both the toolbar back
 * button and the system back key call goBackTopFragment with the tag "CrashOutFragment".
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.driver.utils.FragmentBackHandler;
import com.app.quick.password.PasswordKeypad;

public class CrashOutSuccessFragment extends BaseFragment implements FragmentBackHandler {
    @Bind(R.id.pay_mode)
    TextView payMode;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;

    private PasswordKeypad mKeypad;

    /**
     * Stays 0 when the bundle is null. CrashOutFragment puts its payType here, where 0 matches its
     * WECHAT_TYPE and any other value selects the second label.
     */
    private int payType = 0;

    public static CrashOutSuccessFragment newInstance() {
        return new CrashOutSuccessFragment();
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

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_crash_out_success;
    }

    @Override
    protected void initViewsAndEvents() {
        titleTvMessage.setText("提现成功");
        // Bundle.getInt returns 0 when "type" is missing, so a bundle without the key also shows
        // the first label.
        if (bundle != null) payType = bundle.getInt("type");
        if (payType == 0) {
            payMode.setText("你的微信余额！");
        } else {
            payMode.setText("你的支付宝余额！");
        }
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        goBackTopFragment("CrashOutFragment");
    }


    //返回键监听响应
    @Override
    public boolean onBackPressed() {
        goBackTopFragment("CrashOutFragment");
        // Always returns true after calling goBackTopFragment itself.
        return true;
    }
}
