/*
 * Shows the driver's profile. It fetches the current user's record on setup and on every resume,
 * then fills in the name, avatar, car id and membership end time. Taps on the profile rows are
 * routed by view id to other screens, several of them MyWalletActivity with a different "type"
 * integer per row. The customer-service row opens a confirmation dialog that dials the
 * SERVICE_PHONE entry from the app-wide data index in MyApplication, and it fetches that index
 * first when the index is empty.
 */
package com.app.quick.driver.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.my.MemberChangeActivity;
import com.app.quick.driver.activity.my.MyInformationActivity;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.shipper.activity.home.MessageActivity;
import com.app.quick.shipper.activity.mine.AboutUsActivity;
import com.app.quick.shipper.activity.mine.ShareActivity;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;

public class MyFragment extends BaseFragment {


    /**
     * Filled by MyFragment$$ViewBinder in onCreateView and cleared in onDestroyView, so these
     * fields are only usable while the view exists.
     */
    @Bind(R.id.am_head_iv)
    ImageView amHeadIv;
    @Bind(R.id.am_name_tv)
    TextView amNameTv;
    @Bind(R.id.am_rz_tv)
    TextView amRzTv;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.text_code)
    TextView text_code;
    @Bind(R.id.tv_member_date)
    TextView tvMemberDate;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_my_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the inflated root; the fields stay valid until onDestroyView unbinds them.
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
        // onResume also calls refreshUser, so the profile is fetched again whenever the fragment
        // resumes and changes made on other screens show up.
        refreshUser();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    private void refreshUser() {
        showLoading();
        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        // Uses the user id cached in MyApplication, so getUserInfo must return a user by the time
        // this runs.
        requestObject.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject responseObject) {
                hideLoading();
                amNameTv.setText(responseObject.getRecord().getName());
                GlideUtils.concerImg(amHeadIv, responseObject.getRecord().getImgurl());
                // Appending "" turns the car id into text for setText.
                text_code.setText(responseObject.getRecord().getCarId() + "");
                // An Ismember value of "0" hides the membership line; any other value shows the
                // "会员时间:" label followed by the end time.
                if (responseObject.getRecord().getIsmember().equals("0")) {
                    tvMemberDate.setVisibility(View.GONE);

                } else {
                    tvMemberDate.setVisibility(View.VISIBLE);
                    tvMemberDate.setText("会员时间:" + responseObject.getRecord().getEndtime());
                }

            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });

    }

    @OnClick({R.id.actionbar_back, R.id.layout_mine, R.id.am_wallet_ll, R.id.am_order_ll, R.id.am_aboutus_ll, R.id.am_inviting_ll, R.id.am_jubao_ll, R.id.am_feedback_ll, R.id.am_custservice_ll, R.id.am_setting_ll, R.id.layout_member})
    public void onViewClicked(View view) {
        // A new bundle is made per click; the about-us and inviting rows pass it on empty.
        Bundle mBundle=new Bundle();
        switch (view.getId()) {
            case R.id.actionbar_back:
                go(MessageActivity.class);
                break;
            case R.id.layout_mine:
                go(MyInformationActivity.class);
                break;
            case R.id.am_wallet_ll:
                // The type value differs per row: wallet 1, order 2, feedback 3, setting 4 and
                // jubao 5.
                mBundle.putInt("type",1);
                go(MyWalletActivity.class,mBundle);
                break;
            case R.id.am_order_ll:
                mBundle.putInt("type",2);
                go(MyWalletActivity.class,mBundle);
                break;
            case R.id.layout_member:
                go(MemberChangeActivity.class);
                break;
            case R.id.am_aboutus_ll:
                go(AboutUsActivity.class,mBundle);
                break;
            case R.id.am_inviting_ll:
                go(ShareActivity.class,mBundle);
                break;
            case R.id.am_setting_ll:
                mBundle.putInt("type",4);
                go(MyWalletActivity.class,mBundle);
                break;
            case R.id.am_jubao_ll:
                mBundle.putInt("type",5);
                go(MyWalletActivity.class,mBundle);
                break;
            case R.id.am_feedback_ll:
                mBundle.putInt("type",3);
                go(MyWalletActivity.class,mBundle);
                break;
            case R.id.am_custservice_ll:
                // A new dialog is built on each tap. Touching outside does not close it, so only
                // the two buttons dismiss it.
                Dialog mDialog = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
                mDialog.setContentView(R.layout.dialog_call_driver);
                mDialog.setCanceledOnTouchOutside(false);
                TextView dialog_title = (TextView) mDialog.findViewById(R.id.dialog_title);
                TextView cancel_tv = (TextView) mDialog.findViewById(R.id.cancel_tv);
                TextView send_tv = (TextView) mDialog.findViewById(R.id.send_tv);
                dialog_title.setText("是否联系客服");
                send_tv.setText("联系客服");
                cancel_tv.setOnClickListener(view1 -> {
                    mDialog.dismiss();
                });
                send_tv.setOnClickListener(view1 -> {
                    mDialog.dismiss();
                    // An empty index means it has not been loaded yet, so it is fetched and
                    // requestDataIndex dials on success. Otherwise the cached number is dialled,
                    // or a toast appears when SERVICE_PHONE is missing or empty.
                    if (MyApplication.getDataIndex().size()<=0) {
                        requestDataIndex();
                    } else {
                        if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                            showToast("暂无客服电话");
                            return;
                        }
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
                    }
                });
                mDialog.show();
                break;
        }
    }
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam requestParam = new DataIndexRequestParam();
        // The set of keys requested comes from MyApplication.getDataParam.
        requestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject requestObject = new DataIndexRequestObject();
        requestObject.setParam(requestParam);
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject responseObject) {
                hideLoading();
                // The shared map is cleared and then refilled from name to content, so later taps
                // use the cache. If a name appears twice, the last content wins.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : responseObject.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
                // The same empty-number check as the cached path in onViewClicked, so both routes
                // behave alike.
                if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                    showToast("暂无客服电话");
                    return;
                }
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
            }

            @Override
            public void onError(String message, String code) {
                // The map is only changed on success, so after an error it stays empty and the
                // next tap tries the fetch again.
                hideLoading();
                showToast(message);
            }
        });

    }

}
