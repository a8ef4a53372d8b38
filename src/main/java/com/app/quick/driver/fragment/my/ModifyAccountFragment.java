/*
 * Edits the two account numbers stored for the current user. initViewsAndEvents sets the title,
 * calls refreshUser to load the current values from the server into the two inputs, and creates
 * the request parameter object. A confirm tap later fills that object with the trimmed input, and
 * requestInfo posts it. On success a toast is shown and the app returns to the previous screen; on
 * failure the server's message is shown and the inputs are left as they are. Both requests use the
 * shared loading indicator through showLoading and hideLoading.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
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
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.UpdateUserInfoRequestObject;
import com.app.quick.joggle.driver.request.UpdateUserInfoRequestParam;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;

public class ModifyAccountFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fma_zfb_et)
    EditText fmaZfbEt;
    @Bind(R.id.fma_wx_et)
    EditText fmaWxEt;
    /**
     * Created in initViewsAndEvents and reused by every requestInfo call. Each call overwrites
     * both numbers before posting, so a second submit sends the latest input. requestInfo reads
     * it, so it must not run before initViewsAndEvents.
     */
    private UpdateUserInfoRequestParam param;

    public static ModifyAccountFragment newInstance() {
        ModifyAccountFragment fragment = new ModifyAccountFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_modify_account;// 布局R界面资源
    }

    @Override
    protected void initViewsAndEvents() {
        titleTvMessage.setText("账户");
        refreshUser();
        param = new UpdateUserInfoRequestParam();
    }

    /**
     * There is no check here: a cleared input is sent as an empty string.
     */
    protected void requestInfo() {
        showLoading();
        param.setApplyNo(fmaZfbEt.getText().toString().trim());
        param.setWeixinNo(fmaWxEt.getText().toString().trim());
        UpdateUserInfoRequestObject object = new UpdateUserInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1003", new HttpTool.HttpCallBack<BaseResponseObject>() {

            @Override
            public void onSuccess(BaseResponseObject object) {

                hideLoading();
                showToast("修改成功");
                goBackFragment();
            }

            @Override
            public void onError(String info, String error) {
                hideLoading();
                showToast(info);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The bound fields are null until this bind runs on the view the base class returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The user id comes from MyApplication.getUserInfo(), so a user must be stored there before
     * this screen opens.
     */
    private void refreshUser() {
        showLoading();

        UserInfoRequestObject object = new UserInfoRequestObject();
        object.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));

        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {

                    @Override
                    public void onSuccess(LoginResponseObject object) {
                        hideLoading();
                        // The server record overwrites the inputs, so anything typed before this
                        // response arrives is replaced.
                        fmaZfbEt.setText(object.getRecord().getApplyNo());
                        fmaWxEt.setText(object.getRecord().getWeixinNo());

                    }


                    // A failed load leaves the inputs empty or as typed, and the user can still
                    // submit them.
                    @Override
                    public void onError(String info, String error) {
                        hideLoading();
                        showToast(info);
                    }
                }
        );

    }

    @OnClick({R.id.actionbar_back, R.id.title_right, R.id.fma_sure_tv})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; back leaves the screen and confirm posts the
        // inputs.
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            case R.id.fma_sure_tv:
                requestInfo();
                break;
        }
    }
}
