/*
 * Sets the title and routes the screen's three clickable views. Back finishes the host activity,
 * the first item pushes FeedBackOneFragment, and the second opens WebActivity with content from
 * the app's data index. Fields are bound in onCreateView and released in onDestroyView, matching
 * the view's lifetime.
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
import com.app.quick.base.MyApplication;
import com.app.quick.shipper.activity.login.WebActivity;

/**
 * 意见反馈主页面
 */
public class FeedBackFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        titleTvMessage.setText("意见反馈");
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
        return R.layout.fragment_feedback_main;
    }

    @OnClick({R.id.actionbar_back, R.id.ffm_item_1, R.id.ffm_item_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                // Finishes the whole host activity rather than going back through fragments.
                getActivity().finish();
                break;
            case R.id.ffm_item_1:
                goFragment(FeedBackFragment.this, new FeedBackOneFragment(), "FeedBackOneFragment");
                break;
            case R.id.ffm_item_2:
                // WebActivity receives a title, showType 0 and the value stored under the HELP key
                // of MyApplication.getDataIndex(), read at the time of the click.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "常见问题");
                bundle1.putInt("showType", 0);
                bundle1.putString("content", MyApplication.getDataIndex().get("HELP"));
                go(WebActivity.class, bundle1);
                break;
        }
    }
}
