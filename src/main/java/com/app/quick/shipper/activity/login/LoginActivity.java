/*
 * Runs the shipper sign-in screen in two modes, phone with password and phone with SMS code,
 * switched by a two-tab bar that swaps which input panel is visible. Each login posts a request
 * through httpTool and, on success, stores the returned record in MyApplication and
 * SaveObjectTool. It then routes by the record's name and check status to ShipperActivity,
 * MainActivity, or one of two reusable dialogs. A Runnable posted on the code button and the
 * Handler mHandler share timeCount to run a 60-second resend countdown. mHandler also shows the
 * error toasts that login failures send to it as message 288.
 */
package com.app.quick.shipper.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.request.GetCodeRequestObject;
import com.app.quick.joggle.object.request.LoginRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.joggle.param.request.LoginRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.model.HomeEvent;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.Validator;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {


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
    @Bind(R.id.sliding_tabs)
    TabLayout tabLayout;
    @Bind(R.id.al_fast_request_code_tv)
    TextView getCode;
    /**
     * Titles for the two tabs in order; index 0 pairs with the password panel and index 1 with the
     * code panel, matching the position check in onTabSelected.
     */
    private String[] tabTitles = {"账号登录", "快捷登录"};
    private Dialog dialog;
    private Dialog notPass;
    /**
     * Seconds left in the resend countdown; startCountdown sets 60, each COUNTDOWN message
     * subtracts one, and any negative value ends the countdown on the next tick.
     */
    private int timeCount;
    /**
     * Message codes for mHandler; they must stay distinct from each other and from 288, the
     * error-toast code.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;

    @Override
    protected void initViewsAndEvents() {
        // Prefills the password panel from the phone and password saved by an earlier successful
        // password login; the code-login fields start empty.
        if (!StringUtils.isEmpty(MyApplication.getUserPhone())) {
            alAccentPhoneEt.setText(MyApplication.getUserPhone());
        }

        if (!StringUtils.isEmpty(MyApplication.getPassword())) {
            alAccentPwdEt.setText(MyApplication.getPassword());
        }
        // Countdown tick: shows the current count, then either asks mHandler to reset the button
        // once the count is negative, or asks it to decrement and reschedules itself one second
        // later. Trace from 60: the label reads 60s, 59s, down to 0s, then -1s, and at that point
        // RESET restores the button label.
        mRunnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                getCode.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
        // Fixed mode spreads the two tabs across the bar's width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
            // The listener is set inside the loop, so each pass replaces the previous one and only
            // the last remains; it covers both positions. Position 0 shows the password panel and
            // any other position the code panel, while unselect and reselect change nothing.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        alAccentLyt.setVisibility(View.VISIBLE);
                        alFastLyt.setVisibility(View.GONE);
                    } else {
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

    /**
     * Sends the user to the home screen and then ends the whole process with System.exit.
     */
    private void exit() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
        System.exit(0);
    }

    /**
     * Builds the pending-review dialog on the first call only and reuses it afterwards. Touching
     * outside and pressing back cannot dismiss it, so the user must choose between contacting
     * support and quitting.
     */
    private void loadingShipper() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.NoTitleDialogStyle);
            dialog.setContentView(R.layout.dialog_call_driver);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_title);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.cancel_tv);
            TextView send = (TextView) dialog.findViewById(R.id.send_tv);
            tvTitle.setText("审核中请耐心等待，如有疑问联系客服");
            send.setText("退出");
            tvCancel.setText("联系客服");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no cached data index the number is fetched first and requestDataIndex
                    // dials once it arrives; otherwise the cached SERVICE_PHONE entry is dialled,
                    // or a toast appears if it is empty.
                    if (MyApplication.getDataIndex().size() <= 0) {
                        requestDataIndex();
                    } else if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                        showToast("暂无客服电话");
                    } else {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
                    }
                }
            });
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    exit();
                }
            });

        }

        dialog.show();


    }

    /**
     * Builds the failed-review dialog once and reuses it. Cancel quits the app, while confirm
     * opens ShipperActivity with shipper set to 1 and closes this screen.
     */
    private void notShipper() {
        if (notPass == null) {
            notPass = new Dialog(this, R.style.NoTitleDialogStyle);
            notPass.setContentView(R.layout.dialog_call_driver);
            notPass.setCanceledOnTouchOutside(false);
            notPass.setCancelable(false);
            TextView tvTitle = (TextView) notPass.findViewById(R.id.dialog_title);
            TextView tvCancel = (TextView) notPass.findViewById(R.id.cancel_tv);
            TextView send = (TextView) notPass.findViewById(R.id.send_tv);
            tvTitle.setText("审核未通过，请重新审核");
            send.setText("确定");
            tvCancel.setText("取消");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notPass.dismiss();
                    exit();

                }
            });
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notPass.dismiss();
                    Bundle shipper = new Bundle();
                    shipper.putString("shipper", "1");
                    go(ShipperActivity.class, shipper);
                    finish();
                }
            });

        }

        notPass.show();


    }

    /**
     * Loads name/content pairs from the server into the shared MyApplication data index, then
     * dials its SERVICE_PHONE entry. It both fills the cache and completes the contact-support tap
     * that triggered it.
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);

        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject object) {
                hideLoading();
                // Clearing first means the map holds only the latest list; if a name repeats in
                // the list, the later entry's content replaces the earlier one.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : object.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
                if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                    showToast("暂无客服电话");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
                }

            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * Handles the password panel's login button, the register and forgot-password links, and the
     * action bar's back button.
     */
    @OnClick({R.id.al_accent_login_tv, R.id.al_register_tv, R.id.al_pwd_tv, R.id.actionbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_accent_login_tv:
                // The checks run in order and stop at the first failure: empty phone, then invalid
                // phone, then empty password. login is called only when all three pass.
                String phoneNumber = StringUtils.getEditString(alAccentPhoneEt);
                if (StringUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phoneNumber)) {
                    showToast("请输入正确的手机号");
                } else if (StringUtils.isEmpty(StringUtils.getEditString(alAccentPwdEt))) {
                    showToast("请输入密码");
                } else {
                    login();
                }
                break;


            case R.id.al_register_tv:
                go(RegisterActivity.class);

                break;
            case R.id.al_pwd_tv:
                go(FindPasswordActivity.class);

                break;

            // Unlike the system back key, this leaves the app entirely by going to the home screen
            // and ending the process.
            case R.id.actionbar_back:
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                System.exit(0);
                break;

        }
    }

    /**
     * Password login sends type 0 with the typed phone and password. On success it also saves the
     * password, so the next visit can prefill it.
     */
    private void login() {
        showLoading();
        LoginRequestParam param = new LoginRequestParam();
        param.setLoginName(alAccentPhoneEt.getText().toString());
        param.setUserPwd(alAccentPwdEt.getText().toString());
        param.setType("0");
        param.setLoginType("0");

        LoginRequestObject object = new LoginRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1001", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                // The record is stored both persistently and in MyApplication before any routing,
                // so the next screen can read the user.
                SaveObjectTool.saveObject(object.getRecord());
                MyApplication.setUser(object.getRecord());
                MyApplication.setUserInfo(object.getRecord());
                MyApplication.setUserPhone(object.getRecord().getPhone());
                MyApplication.setPassword(alAccentPwdEt.getText().toString());
                Log.e("=====",object.getRecord().getCheckStatus());
                // An empty name sends the user to fill in shipper details and leaves this screen
                // open underneath. Status 1 shows the pending-review dialog and 3 the
                // failed-review dialog. Any other status opens MainActivity, posts HomeEvent(0)
                // and closes this screen.
                if (StringUtils.isEmpty(object.getRecord().getName())) {
                    Bundle shipper = new Bundle();
                    shipper.putString("shipper", "1");
                    go(ShipperActivity.class, shipper);
                } else if (object.getRecord().getCheckStatus().equals("1")) {
                    loadingShipper();
                } else if (object.getRecord().getCheckStatus().equals("3")) {
                    notShipper();
                } else {
                    go(MainActivity.class);
                    EventBus.getDefault().post(new HomeEvent(0));
                    finish();
                }


            }

            // The error text travels to mHandler as message 288, which shows it as a toast.
            @Override
            public void onError(String error, String code) {
                hideLoading();
                Message msg = Message.obtain();
                msg.obj = error;
                msg.what = 288;
                mHandler.sendMessage(msg);
            }
        });

    }

    /**
     * Handles the code panel's login and request-code buttons; both read the code panel's phone
     * field before branching.
     */
    @OnClick({R.id.al_fast_login_tv, R.id.al_fast_request_code_tv})
    void onClick(View view) {
        String phoneNumber = StringUtils.getEditString(alFastPhoneEt);
        switch (view.getId()) {
            case R.id.al_fast_login_tv:
                if (StringUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phoneNumber)) {
                    showToast("请输入正确的手机号");
                } else if (StringUtils.isEmpty(StringUtils.getEditString(alFastCodeEt))) {
                    showToast("请输入验证码");
                } else {
                    // Disabling the button blocks a second request while one is in flight;
                    // quickLogin re-enables it only on error.
                    alFastLoginTv.setClickable(false);
                    quickLogin();
                }

                break;
            case R.id.al_fast_request_code_tv:
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(phoneNumber)) {
                    showToast("请输入正确的手机号");
                } else {
                    //倒计时
                    startCountdown();
                    // The countdown starts before the request is sent, so the button locks at
                    // once; getCodeMessage's error path ends the countdown early.
                    getCodeMessage();

                }

                break;
        }
    }

    /**
     * Back posts HomeEvent(2) and closes only this screen, so the process keeps running.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new HomeEvent(2));
        finish();

    }

    /**
     * Requests an SMS code for the code panel's phone with action type 2. Success only shows a
     * toast.
     */
    private void getCodeMessage() {
        showLoading();
        CaptchRequestParam param = new CaptchRequestParam();
        param.setPhone(alFastPhoneEt.getText().toString());
        param.setActionType("2");
        param.setType("0");
        param.setMemberType("0");

        GetCodeRequestObject object = new GetCodeRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("验证码已发出");
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                showToast(error);
                // Setting the count negative makes the next tick take the reset branch, so a
                // failed request frees the button at once instead of after 60 seconds.
                timeCount = -1;
            }
        });
    }

    /**
     * Code login sends type 1 with the phone and code. Unlike the password login, it does not save
     * a password.
     */
    private void quickLogin() {
        showLoading();
        LoginRequestParam param = new LoginRequestParam();
        param.setLoginName(alFastPhoneEt.getText().toString());
        param.setCaptch(alFastCodeEt.getText().toString());
        param.setType("1");
        param.setLoginType("0");

        LoginRequestObject object = new LoginRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1001", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                SaveObjectTool.saveObject(object.getRecord());
                MyApplication.setUser(object.getRecord());
                MyApplication.setUserInfo(object.getRecord());
                MyApplication.setUserPhone(object.getRecord().getPhone());
                // Status 0 opens ShipperActivity to fill in details, 1 and 3 show the review
                // dialogs, and 2 opens MainActivity. Any other status changes nothing on screen,
                // and the login button stays disabled.
                if (object.getRecord().getCheckStatus().equals("0")) {
                    Bundle shipper = new Bundle();
                    shipper.putString("shipper", "1");
                    go(ShipperActivity.class, shipper);
                    finish();
                } else if (object.getRecord().getCheckStatus().equals("1")) {
                    loadingShipper();
                } else if (object.getRecord().getCheckStatus().equals("2")) {
                    go(MainActivity.class);
                    EventBus.getDefault().post(new HomeEvent(0));
                    finish();
                } else if (object.getRecord().getCheckStatus().equals("3")) {
                    notShipper();
                }
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                // Re-enables the button that onClick disabled, so the user can try again.
                alFastLoginTv.setClickable(true);
                Message msg = Message.obtain();
                msg.obj = error;
                msg.what = 288;
                mHandler.sendMessage(msg);
            }
        });


    }

    private Runnable mRunnable;

    /**
     * Created while the activity is constructed, so it uses the main thread's looper; the
     * countdown's decrements and resets therefore run on the same thread as the tick Runnable.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    // The decrement happens here rather than in the tick. The tick shows N, and
                    // this message turns it into N-1 before the next tick a second later.
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                case 288:
                    showToast((String) msg.obj);
                    break;
            }

        }
    };

    /**
     * Starts at 60 and posts the first tick immediately. The button stays grey and unclickable
     * until reset runs.
     */
    private void startCountdown() {
        timeCount = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorHint));
        getCode.post(mRunnable);
    }

    /**
     * Restores the button's colour, clickability and label and zeroes the count; it is reached
     * through RESET once the count goes negative.
     */
    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        getCode.setText("发送验证码");
    }

    /**
     * Removes any pending tick so the countdown stops touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (getCode != null && mRunnable != null) {
            getCode.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
