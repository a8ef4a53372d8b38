/*
 * Runs the driver login screen with two modes switched by tabs: phone plus password, or phone plus
 * a verification code. initViewsAndEvents prefills saved credentials, starts a location lookup,
 * clears any stored user and builds the tabs; onViewClicked validates input and hands a
 * LoginRequestParam to requestLogin, which posts it and routes the user by the returned check
 * status. requestCode asks the server to send a code and records success in captcha, which fast
 * login requires first. requestDataIndex refreshes the shared name-to-content map in MyApplication
 * that the support dialog reads its phone number from.
 */
package com.app.quick.driver.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.my.DriverAuthActivity;
import com.app.quick.driver.utils.TimeUtil;
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.CaptchRequestObject;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.request.LoginRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.request.LoginRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.model.HomeEvent;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;
import com.baidu.location.BDLocation;

import org.greenrobot.eventbus.EventBus;

public class DriverLoginActivity extends BaseActivity {
    @Bind(R.id.sliding_tabs)
    TabLayout tabLayout;
    /**
     * Tab order matters: position 0 shows the password layout and any other position the code
     * layout in onTabSelected.
     */
    private String[] tabTitles = {"账号登录", "快捷登录"};

    @Override
    protected void initViewsAndEvents() {
        // Values remembered by a previous successful login are restored into the password form
        // only.
        if (!StringUtils.isEmpty(MyApplication.getUserPhone())) {
            alAccentPhoneEt.setText(MyApplication.getUserPhone());
        }
        if (!StringUtils.isEmpty(MyApplication.getPassword())) {
            alAccentPwdEt.setText(MyApplication.getPassword());
        }

        BaiduLocationTool.newInstance(this).startLocation(new BaiduLocationTool.BaiduLocationListener() {
            @Override
            public void loction(BDLocation location) {
                // Coordinates are stored only when the result carries a non-empty city, so a
                // failed lookup leaves earlier MyApplication values unchanged.
                if (!StringUtils.isEmpty(location.getCity())) {
                    MyApplication.setLatitude(String.valueOf(location.getLatitude()));
                    MyApplication.setLongitude(String.valueOf(location.getLongitude()));
                }
            }
        });
        // The action bar back arrow is hidden; leaving the screen goes through onBackPressed
        // instead.
        actionbarBack.setVisibility(View.GONE);

        // Reaching this screen with a user present clears the persisted record and both in-memory
        // copies, so a new login starts from nothing.
        if (MyApplication.getUserInfo() != null) {
            SaveObjectTool.saveObject(null);
            MyApplication.setUserInfo(null);
            MyApplication.setUser(null);
        }

        // MODE_FIXED shows both tabs at once without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabTitles.length; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Showing one layout and hiding the other keeps only the selected form's
                    // fields on screen.
                    if (tab.getPosition() == 0) {
                        type = 0;
                        alAccentLyt.setVisibility(View.VISIBLE);
                        alFastLyt.setVisibility(View.GONE);
                    } else {
                        type = 1;
                        alAccentLyt.setVisibility(View.GONE);
                        alFastLyt.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returning true asks BaseActivity to apply its immersion bar for this screen.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Ends any TimeUtil count started from the code button when the screen is destroyed.
        TimeUtil.finishTimeCount();
    }

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.al_accent_phone_et)
    ClearEditText alAccentPhoneEt;
    @Bind(R.id.al_accent_pwd_et)
    ClearEditText alAccentPwdEt;
    @Bind(R.id.al_accent_lyt)
    LinearLayout alAccentLyt;
    @Bind(R.id.al_fast_phone_et)
    ClearEditText alFastPhoneEt;
    @Bind(R.id.al_fast_code_et)
    ClearEditText alFastCodeEt;
    @Bind(R.id.al_fast_lyt)
    LinearLayout alFastLyt;
    @Bind(R.id.al_accent_login_tv)
    TextView alAccentLoginTv;
    @Bind(R.id.al_fast_login_tv)
    TextView alFastLoginTv;
    @Bind(R.id.al_fast_request_code_tv)
    TextView alFastRequestCodeTv;
    /**
     * 0 while the password tab is selected, 1 for the code tab; starts at 0.
     */
    private int type;
    /**
     * Empty until a code request succeeds; fast login refuses to run while it is empty.
     */
    private String captcha;
    /**
     * Created on the first status-3 response and reused afterwards, so its listeners are attached
     * once.
     */
    private Dialog notPass;

    @OnClick({R.id.al_register_tv, R.id.al_pwd_tv, R.id.al_accent_login_tv,
            R.id.al_fast_login_tv, R.id.al_fast_request_code_tv})
    public void onViewClicked(View view) {
        // Each check that fails shows a toast and returns, leaving the button clickable and
        // sending no request.
        switch (view.getId()) {
            case R.id.al_register_tv:
                go(RegisterActivity.class);
                break;
            case R.id.al_pwd_tv:
                go(FindPasswordActivity.class);
                break;
            case R.id.al_accent_login_tv:
                // The checks run in order empty phone, phone format, then password, so only the
                // first problem is reported.
                String phone = StringUtils.getEditString(alAccentPhoneEt);
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String pwd = StringUtils.getEditString(alAccentPwdEt);
                if (StringUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                LoginRequestParam param = new LoginRequestParam();
                // Password login sends type 0 and fast login type 1; both send loginType 1.
                param.setType("0");
                param.setLoginType("1");
                param.setLoginName(phone);
                param.setUserPwd(pwd);
                // The button stays unclickable until requestLogin's callback turns both login
                // buttons back on, preventing a second request while one is pending.
                alAccentLoginTv.setClickable(false);
                requestLogin(param);
                break;
            case R.id.al_fast_login_tv:
                String fastPhone = StringUtils.getEditString(alFastPhoneEt);
                if (StringUtils.isEmpty(fastPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(fastPhone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = StringUtils.getEditString(alFastCodeEt);
                // The captcha check runs before the code check, so without a successful code
                // request the user is told to fetch a code even if one is typed.
                if (TextUtils.isEmpty(captcha)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                LoginRequestParam fastParam = new LoginRequestParam();
                fastParam.setType("1");
                fastParam.setLoginName(fastPhone);
                fastParam.setCaptch(code);
                fastParam.setLoginType("1");
                alFastLoginTv.setClickable(false);
                requestLogin(fastParam);
                break;
            case R.id.al_fast_request_code_tv:
                // The phone is read and trimmed directly here, checked the same way as in the
                // login branches.
                if (StringUtils.isEmpty(alFastPhoneEt.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(alFastPhoneEt.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The count starts before the request is sent; requestCode's callbacks end it on
                // either outcome.
                TimeUtil.startTimeCount(alFastRequestCodeTv);
                requestCode();
                break;
        }
    }

    protected void requestLogin(LoginRequestParam param) {
        // Shared by both login modes; each callback ends the loading state and re-enables both
        // buttons whatever the outcome.
        LoginRequestObject object = new LoginRequestObject();
        object.setParam(param);
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1001",
                new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject object) {
                        hideLoading();
                        alAccentLoginTv.setClickable(true);
                        alFastLoginTv.setClickable(true);
                        // On success the record is persisted and set as user and user info, and
                        // the password is copied from the password-tab field even after a code
                        // login.
                        MyApplication.setUserPhone(object.getRecord().getPhone());
                        MyApplication.setPassword(alAccentPwdEt.getText().toString().trim());
                        SaveObjectTool.saveObject(object.getRecord());
                        MyApplication.setUser(object.getRecord());
                        MyApplication.setUserInfo(object.getRecord());
                        // checkStatus picks the next step: 0 opens DriverAuthActivity with type 4,
                        // 1 shows a blocking dialog, 2 opens MainActivity and closes this screen,
                        // 3 shows the reusable notPass dialog; other values do nothing more.
                        if (object.getRecord().getCheckStatus().equals("0")) {
                            Bundle extras = new Bundle();
                            extras.putInt("type", 4);
                            go(DriverAuthActivity.class, extras);
                            EventBus.getDefault().post(new HomeEvent(2));
                        } else if (object.getRecord().getCheckStatus().equals("1")) {
                            // Built anew for each status-1 response; since back and outside
                            // touches are disabled, only send_tv closes it, and that also finishes
                            // the activity.
                            final Dialog dialog = new Dialog(DriverLoginActivity.this, R.style.NoTitleDialogStyle);
                            dialog.setContentView(R.layout.dialog_call_driver);
                            dialog.setCanceledOnTouchOutside(false);//能否触摸其他部分退出
                            dialog.setCancelable(false);//能否点返回键退出
                            TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
                            TextView cancelTv = (TextView) dialog.findViewById(R.id.cancel_tv);
                            TextView sendTv = (TextView) dialog.findViewById(R.id.send_tv);
                            title.setText("审核中请耐心等待，如有疑问联系客服");
                            sendTv.setText("退出");
                            cancelTv.setText("联系客服");
                            cancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The first tap on an empty map only loads the data; dialing
                                    // needs another tap once requestDataIndex has filled it.
                                    if (MyApplication.getDataIndex().size() <= 0) {//没拿过服务端的基础数据
                                        requestDataIndex();
                                    } else {
                                        // A present but empty SERVICE_PHONE entry is treated the
                                        // same as a missing one.
                                        if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                                            showToast("暂无客服电话");
                                        } else {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in but does not place the call.
                                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
                                        }
                                    }
                                }
                            });
                            sendTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            dialog.show();
                        } else if (object.getRecord().getCheckStatus().equals("2")) {
                            // Status 2 is the only branch that posts HomeEvent(0) and
                            // HomeEvent(1001), then replaces this screen with MainActivity.
                            EventBus.getDefault().post(new HomeEvent(0));
                            EventBus.getDefault().post(new HomeEvent(1001));
                            go(MainActivity.class);
                            finish();
                        } else if (object.getRecord().getCheckStatus().equals("3")) {
                            //审核未通过
                            if (notPass == null) {
                                notPass = new Dialog(DriverLoginActivity.this, R.style.NoTitleDialogStyle);
                                notPass.setContentView(R.layout.dialog_call_driver);
                                notPass.setCanceledOnTouchOutside(false);//能否触摸其他部分退出
                                notPass.setCancelable(false);//能否点返回键退出
                                TextView title = (TextView) notPass.findViewById(R.id.dialog_title);
                                TextView cancelTv = (TextView) notPass.findViewById(R.id.cancel_tv);
                                TextView sendTv = (TextView) notPass.findViewById(R.id.send_tv);
                                title.setText("审核未通过，请重新审核");
                                sendTv.setText("确定");
                                cancelTv.setText("取消");
                                cancelTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancelling here closes the login screen too, not just
                                        // the dialog.
                                        notPass.dismiss();
                                        finish();
                                    }
                                });
                                sendTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming sends the user to DriverAuthActivity with the
                                        // same type 4 and HomeEvent(2) as status 0, then finishes
                                        // this screen.
                                        notPass.dismiss();
                                        Bundle extras = new Bundle();
                                        extras.putInt("type", 4);
                                        EventBus.getDefault().post(new HomeEvent(2));
                                        go(DriverAuthActivity.class, extras);
                                        finish();
                                    }
                                });
                            }
                            notPass.show();
                        }
                    }

                    @Override
                    public void onError(String error, String status) {
                        // Errors restore both buttons and the loading state so the user can retry;
                        // the server's message is shown as given.
                        alAccentLoginTv.setClickable(true);
                        alFastLoginTv.setClickable(true);
                        hideLoading();
                        showToast(error);
                    }
                });
    }

    /**
     * Asks the server to send a verification code to the fast-login phone; actionType 2 and
     * memberType 1 are sent as fixed strings.
     */
    protected void requestCode() {
        CaptchRequestObject requestObject = new CaptchRequestObject();
        CaptchRequestParam param = new CaptchRequestParam();
        param.setActionType("2");
        param.setMemberType("1");
        param.setPhone(alFastPhoneEt.getText().toString());
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1020",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject responseObject) {
                        hideLoading();
                        // Only this success path fills captcha, which unlocks the fast-login
                        // captcha check.
                        captcha = param.getPhone();
                        showToast("验证码发送成功！");
                        TimeUtil.finishTimeCount();
                    }

                    @Override
                    public void onError(String error, String status) {
                        hideLoading();
                        TimeUtil.finishTimeCount();
                        showToast(error);
                    }
                });
    }


    /**
     * Clears and refills MyApplication's data index with one entry per returned item, keyed by
     * name, so entries missing from the new reply are dropped.
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam requestParam = new DataIndexRequestParam();
        requestParam.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject requestObject = new DataIndexRequestObject();
        requestObject.setParam(requestParam);
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1018",
                new HttpTool.HttpCallBack<DataIndexResponseObject>() {
                    @Override
                    public void onSuccess(DataIndexResponseObject object) {
                        hideLoading();
                        // Clearing happens only on success; an error leaves the old contents
                        // untouched.
                        MyApplication.getDataIndex().clear();
                        for (DataIndexResponseParam param : object.getDataList()) {
                            MyApplication.getDataIndex().put(param.getName(), param.getContent());
                        }
                    }

                    @Override
                    public void onError(String error, String status) {
                        hideLoading();
                        showToast(error);
                    }
                });
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new HomeEvent(2));
        finish();
    }
}
