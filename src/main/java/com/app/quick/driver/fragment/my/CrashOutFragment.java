/*
 * Lets a driver withdraw account balance to one of two payout accounts, chosen in a radio group,
 * after entering a six-digit payment password. initViewsAndEvents starts refreshUser, which loads
 * the latest user record, caches the balance in myMoney and the password flag in isPay, and labels
 * both radio buttons from the record's account fields. The confirm click checks the amount against
 * the stored user's balance, then either sends the driver to set a password or opens the
 * PasswordKeypad. The keypad's completion callback calls requestCashOut, which posts the amount,
 * password and payType and, on success, moves to CrashOutSuccessFragment with the same payType.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.utils.UIDefaultDialogHelper;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.CashOutRequestObject;
import com.app.quick.joggle.driver.request.CashOutRequestParam;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.password.Callback;
import com.app.quick.password.PasswordKeypad;
import com.app.quick.shipper.activity.mine.SetPayPasswordActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.view.ClearEditText;

public class CrashOutFragment extends BaseFragment {
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fco_pay_type_rg)
    RadioGroup payTypeRg;
    @Bind(R.id.fco_wechat_rb)
    RadioButton fcoWechatRb;
    @Bind(R.id.fco_ali_rb)
    RadioButton fcoAliRb;
    @Bind(R.id.fco_money_ct)
    ClearEditText fcoMoneyCt;
    @Bind(R.id.fco_fee_tv)
    TextView fcoFeeTv;
    @Bind(R.id.fco_allout_tv)
    TextView fcoAlloutTv;
    @Bind(R.id.fco_sure_tv)
    TextView fcoSureTv;

    /**
     * Created once in initViewsAndEvents, shown from the confirm click, and dismissed when the
     * withdrawal request succeeds.
     */
    private PasswordKeypad mKeypad;

    private static final int WECHAT_TYPE = 0;  //微信

    private static final int ALI_TYPE = 1;     //支付宝

    /**
     * Withdrawal type sent to the server and passed to the success screen. It starts as
     * WECHAT_TYPE and only the radio group listener changes it, so if no button is ever toggled
     * the request goes out with 0.
     */
    private int payType = 0;

    /**
     * Payment password flag from the last successful refreshUser. The confirm click acts only on
     * "0" or "1", so while it is still null (for example after refreshUser failed), pressing
     * confirm does nothing once the amount checks pass.
     */
    private String isPay;

    /**
     * Balance from the last successful refreshUser, used only to fill the amount field when
     * fco_allout_tv is tapped.
     */
    private double myMoney;

    public static CrashOutFragment newInstance() {
        return new CrashOutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click handlers onto the view returned by the superclass.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the superclass has torn the view down.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_crash_out;
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts the asynchronous user refresh first. isPay, myMoney and the radio labels keep
        // their defaults until it succeeds.
        refreshUser();

        titleTvMessage.setText("账户");

        // Maps the checked radio id to payType. Any other id leaves payType unchanged.
        payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.fco_wechat_rb:
                        payType = WECHAT_TYPE;
                        break;
                    case R.id.fco_ali_rb:
                        payType = ALI_TYPE;
                        break;
                }
            }
        });

        //初始化密码输入软键盘
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);//设置密码位数
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(final CharSequence password) {
                // Waits 1000 ms after input completes before sending. requestCashOut reads the
                // amount field at that moment, not the value that was checked when confirm was
                // pressed.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        requestCashOut(password.toString());
                    }
                }, 1000);
            }

            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }

            @Override
            public void onForgetPassword() {
                //忘记了密码
                Bundle bundle = new Bundle();
                // Opens SetPayPasswordActivity with type 2, the same extras used by the confirm
                // dialog for a driver with no password set.
                bundle.putInt("type", 2);
                CrashOutFragment.this.go(SetPayPasswordActivity.class, bundle);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds the withdrawal request from the trimmed amount text, the keypad password and payType.
     * On success it dismisses the keypad and opens CrashOutSuccessFragment with payType under
     * "type". On error it does not dismiss the keypad and passes the server message to
     * setPasswordState(false, message).
     */
    protected void requestCashOut(String payPassword) {

        CashOutRequestObject object = new CashOutRequestObject();
        CashOutRequestParam param = new CashOutRequestParam();
        param.setMoney(fcoMoneyCt.getText().toString().trim());
        param.setPayPwd(payPassword);
        param.setWithdrawType(payType);
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1027", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                mKeypad.dismiss();
                CrashOutSuccessFragment fragment = new CrashOutSuccessFragment();
                Bundle bundle = new Bundle();
                // The success screen reads "type" to pick its label, treating 0 as WECHAT_TYPE and
                // any other value as ALI_TYPE.
                bundle.putInt("type", payType);
                fragment.setArguments(bundle);
                goFragment(CrashOutFragment.this, fragment, "CrashOutSuccessFragment");
            }

            @Override
            public void onError(String message, String code) {
                mKeypad.setPasswordState(false, message);
            }
        });

    }


    /**
     * Handles the four bound clicks, told apart by view id.
     */
    @OnClick({R.id.actionbar_back, R.id.title_right, R.id.fco_allout_tv, R.id.fco_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            case R.id.title_right:
                goFragment(CrashOutFragment.this, new ModifyAccountFragment(), "ModifyAccountFragment");
                break;
            case R.id.fco_allout_tv:
                // Fills in the balance truncated to a whole number: myMoney 123.75 gives "123", so
                // the fractional part is never filled in this way.
                fcoMoneyCt.setText(String.valueOf((int) myMoney));
                break;
            case R.id.fco_sure_tv:
                // Checks run in order: empty, unparsable, above balance, then zero or negative,
                // and each failure shows a toast and stops. Text of only spaces passes the empty
                // check but trims to "" and fails parsing. "-5" parses and passes the balance
                // check, then fails on <= 0.
                if (TextUtils.isEmpty(fcoMoneyCt.getText().toString())) {
                    showToast("请输入提现金额");
                    return;
                } else {
                    double money;
                    try {
                        money = Double.parseDouble(fcoMoneyCt.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        showToast("请输入正确的提现金额");
                        return;
                    }
                    // Compares against the user stored in MyApplication, which refreshUser
                    // replaces on success, not against myMoney.
                    if (money > MyApplication.getUserInfo().getMoney()) {
                        showToast("余额不足，请重新输入");
                        return;
                    }
                    if (money <= 0) {
                        showToast("请输入正确的提现金额");
                        return;
                    }
                }
                // A driver without a payment password is offered a dialog leading to
                // SetPayPasswordActivity, and the keypad is not shown.
                if ("0".equals(isPay)) {
                    //未 设置密码
                    UIDefaultDialogHelper.showDefaultAlert(getContext(), "暂未设置支付密码，请前往设置！", "去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog lives in a static field on UIDefaultDialogHelper, so it
                            // is dismissed and cleared here by hand before navigating.
                            UIDefaultDialogHelper.dialog.dismiss();
                            UIDefaultDialogHelper.dialog = null;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            CrashOutFragment.this.go(SetPayPasswordActivity.class, bundle);
                        }
                    });
                    return;
                }
                if ("1".equals(isPay)) {
                    //已设置支付密码
                    if (payType == WECHAT_TYPE && TextUtils.isEmpty(MyApplication.getUserInfo().getWeixinNo())) {
                        showToast("您还没有设置微信账号");
                        return;
                    }
                    if (payType == ALI_TYPE && TextUtils.isEmpty(MyApplication.getUserInfo().getApplyNo())) {
                        showToast("您还没有设置支付宝账号");
                        return;
                    }
                    mKeypad.show(getFragmentManager(), "PasswordKeypad");
                }
                break;
        }
    }

    /**
     * Loads the current user by id and shows a loading indicator that both callbacks hide. On
     * success it saves the record with SaveObjectTool, installs it in MyApplication, and refreshes
     * isPay, myMoney and both radio labels. On error it only toasts the server message and leaves
     * the earlier state in place.
     */
    private void refreshUser() {
        showLoading();
        UserInfoRequestObject object = new UserInfoRequestObject();
        object.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                SaveObjectTool.saveObject(object.getRecord());
                MyApplication.setUser(object.getRecord());
                isPay = object.getRecord().getIsPayPwd();
                myMoney = object.getRecord().getMoney();
                // An empty account string shows the unbound label. Otherwise the account is shown
                // in parentheses after the type name.
                if (TextUtils.isEmpty(object.getRecord().getApplyNo())) {
                    fcoAliRb.setText("暂未绑定支付宝账户");
                } else {
                    fcoAliRb.setText("支付宝(" + object.getRecord().getApplyNo() + ")");
                }
                if (TextUtils.isEmpty(object.getRecord().getWeixinNo())) {
                    fcoWechatRb.setText("暂未绑定微信账户");
                } else {
                    fcoWechatRb.setText("微信(" + object.getRecord().getWeixinNo() + ")");
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
