/*
 * Lets the user type a feedback message and post it to the server. After the base class builds the
 * layout, onCreateView binds the view fields and initViewsAndEvents sets the title. A tap on the
 * submit control checks that the trimmed text is not empty, and then requestFeedBack sends it. On
 * success a thank-you toast is shown and the screen is left; on failure the server's message is
 * shown and the typed text stays in place. onDestroyView unbinds the fields, so they are only
 * usable while the view exists.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.FeedBackRequestObject;
import com.app.quick.joggle.driver.request.FeedBackRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;

public class FeedBackOneFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.af_content_et)
    EditText afContentEt;

    public static FeedBackOneFragment newInstance() {
        FeedBackOneFragment fragment = new FeedBackOneFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_feedback_one;// 布局R界面资源
    }

    @Override
    protected void initViewsAndEvents() {

        titleTvMessage.setText("留言");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding works on the view returned by the base class, so the bound fields stay null
        // until this line has run; anything touching them must come after it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sends the trimmed content as the only parameter. showLoading is paired with the hideLoading
     * in each callback, so the indicator is cleared whether the post succeeds or fails.
     */
    protected void requestFeedBack() {
        FeedBackRequestObject object = new FeedBackRequestObject();
        FeedBackRequestParam param = new FeedBackRequestParam();
        param.setContent(afContentEt.getText().toString().trim());
        object.setParam(param);
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1017", new HttpTool.HttpCallBack<BaseResponseObject>() {

            @Override
            public void onSuccess(BaseResponseObject object) {

                hideLoading();
                showToast("感谢您的意见反馈！");
                goBackFragment();
            }

            @Override
            public void onError(String info, String error) {
                hideLoading();
                showToast(info);
            }
        });
    }

    @OnClick({R.id.actionbar_back, R.id.al_accent_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            case R.id.al_accent_login_tv:
                // Whitespace-only input counts as empty after trim: "   " becomes "", a prompt
                // toast is shown and no request is sent.
                if (TextUtils.isEmpty(afContentEt.getText().toString().trim())) {
                    showToast("请输入您的意见");
                    return;
                }
                requestFeedBack();
                break;
        }
    }
}
