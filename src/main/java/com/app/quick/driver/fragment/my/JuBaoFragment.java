/*
 * Collects a phone number and a reason and posts them as a report. initViewsAndEvents sets the
 * title and fills the phone number in advance when the fragment was given a bundle. The submit tap
 * runs three checks in order, and only when all pass does requestFeedBack post the phone number
 * and the text. On success a toast is shown and the screen is left; on failure the server's
 * message is shown and the input is kept.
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
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.JuBaoRequestObject;
import com.app.quick.joggle.driver.request.JuBaoRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.view.ClearEditText;

public class JuBaoFragment extends BaseFragment {

    @Bind(R.id.af_phone_et)
    ClearEditText afPhoneEt;
    @Bind(R.id.af_content_et)
    EditText afContentEt;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;

    public static JuBaoFragment newInstance() {
        JuBaoFragment fragment = new JuBaoFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_jubao;// 布局R界面资源
    }

    @Override
    protected void initViewsAndEvents() {

        titleTvMessage.setText("举报货主");
        // bundle comes from the base class. When it is set, its "phone" entry fills the number in
        // advance. Only without a bundle is the field made focusable in touch mode here, so that
        // the number can be typed by hand.
        if (bundle != null) {
            afPhoneEt.setText(bundle.getString("phone"));
        } else {
            afPhoneEt.setFocusable(true);
            afPhoneEt.setFocusableInTouchMode(true);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The three fields are null until this bind has run on the view the base class produced.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both values are trimmed before sending, the same way the checks in onViewClicked trim them,
     * so the text that passed validation is exactly the text posted.
     */
    protected void requestFeedBack() {
        JuBaoRequestObject object = new JuBaoRequestObject();
        JuBaoRequestParam param = new JuBaoRequestParam();
        param.setPhone(afPhoneEt.getText().toString().trim());
        param.setInfo(afContentEt.getText().toString().trim());
        object.setParam(param);
        // The loading indicator shown here is hidden in both callbacks, so it never stays up after
        // a reply.
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1034", new HttpTool.HttpCallBack<BaseResponseObject>() {

            @Override
            public void onSuccess(BaseResponseObject object) {

                hideLoading();
                showToast("感谢您的举报！");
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
                // The checks run in order and each failure returns at once, so only the first
                // problem is reported per tap: an empty phone field gets this toast even when the
                // reason is empty too.
                if (TextUtils.isEmpty(afPhoneEt.getText().toString().trim())) {
                    showToast("请输入您要举报的货主手机号码");
                    return;
                }
                // Which numbers count as valid is decided by Validator.isValidatedPhone; only
                // numbers it accepts reach the request.
                if (!Validator.isValidatedPhone(afPhoneEt.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(afContentEt.getText().toString().trim())) {
                    showToast("请输入您的举报理由");
                    return;
                }
                requestFeedBack();
                break;
        }
    }
}
