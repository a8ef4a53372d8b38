/*
 * Screen for changing the signed-in user's phone number. It shows the current number, validates a
 * new one and requests an SMS code for it, then submits the number with the typed code. On success
 * it hands the new number back to the host activity as a result and finishes it. While a code is
 * pending, a Runnable posted on the request-code view redraws the label once per second. COUNTDOWN
 * messages to a main-looper Handler lower timeCount on each tick, and a RESET message restores the
 * view once the count drops below zero. Views are bound in onCreateView, and pending ticks are
 * removed before unbinding in onDestroyView.
 */
package com.app.quick.driver.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.app.quick.driver.utils.TimeUtil;
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.CaptchRequestObject;
import com.app.quick.joggle.driver.request.CaptchRequestParam;
import com.app.quick.joggle.driver.request.UpdatePhoneRequestObject;
import com.app.quick.joggle.driver.request.UpdatePhoneRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

public class UpdatePhoneFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;

    /**
     * This is read from the argument bundle's "type" key and stays -1 when there is no bundle or
     * the key is absent.
     */
    private int type = -1;

    @Bind(R.id.fup_phone_et)
    ClearEditText fupPhoneEt;
    @Bind(R.id.fup_code_et)
    ClearEditText fupCodeEt;
    @Bind(R.id.fup_request_code_tv)
    TextView fupRequestCodeTv;
    @Bind(R.id.fup_register_tv)
    TextView fupRegisterTv;
    @Bind(R.id.fup_phone_tv)
    TextView fupPhoneTv;

    /**
     * This is set only when a code request succeeds. Submitting is refused while it is null or
     * empty.
     */
    private String codePhone;
    /**
     * This holds the seconds left in the resend countdown. startCountdown sets it to 60, and the
     * handler decrements it on the main thread.
     */
    private int timeCount;
    /**
     * Message codes sent by the ticking Runnable to mHandler: one for a tick and one for the end
     * of the countdown.
     */
    private final int COUNTDOWN = 0X100;
    private final int RESET = 0X110;
    private Runnable mRunnable;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:  //倒计时
                    // The Runnable has already shown the current value when this runs. A sequence
                    // of 60, 59, … 0 is displayed, and the run that sees -1 sends RESET.
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                default:
                    break;
            }
        }
    };

    public static UpdatePhoneFragment newInstance() {
        UpdatePhoneFragment fragment = new UpdatePhoneFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_update_phone;
    }

    @Override
    protected void initViewsAndEvents() {

        if (bundle != null) {
            type = bundle.getInt("type", -1);
        }
        fupPhoneTv.setVisibility(View.VISIBLE);
        titleTvMessage.setText("修改手机号");
        // The current number comes from the cached user info, not from the fields on this screen.
        fupPhoneTv.setText("当前手机号：" + MyApplication.getUserInfo().getPhone());

        // The Runnable is built once and reused for every countdown. startCountdown posts it, and
        // onDestroyView removes it.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                fupRequestCodeTv.setText(String.format("%ds", timeCount));
                // The run that finds -1 sends RESET, whose handler overwrites the label with the
                // send-code text and re-enables the view.
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                    return;
                }
                mHandler.sendEmptyMessage(COUNTDOWN);
                // The Runnable reposts itself one second later, so ticks continue until the count
                // passes below zero.
                fupRequestCodeTv.postDelayed(this, 1000);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound against the view the base class inflated, so they are set only after
        // super returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are dropped before unbinding. Unbinding nulls fupRequestCodeTv, and a
        // later tick would otherwise touch it.
        if (null != fupRequestCodeTv && null != mRunnable) {
            fupRequestCodeTv.removeCallbacks(mRunnable);
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //发送短信验证码
    protected void requestCode() {
        CaptchRequestObject object = new CaptchRequestObject();
        CaptchRequestParam param = new CaptchRequestParam();
        param.setActionType("3");
        param.setPhone(fupPhoneEt.getText().toString());
        param.setType("0");
        param.setMemberType("1");
        object.setParam(param);
        showLoading();
        // Both outcomes call TimeUtil.finishTimeCount. An error does not stop the countdown that
        // onViewClicked started before this request.
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1020", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                // The number is taken from the request parameter, which records which number the
                // code was sent to.
                codePhone = param.getPhone();
                TimeUtil.finishTimeCount();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
                TimeUtil.finishTimeCount();
            }
        });
    }

    //请求修改手机号
    protected void requestPhone(final String phone) {
        UpdatePhoneRequestObject object = new UpdatePhoneRequestObject();
        UpdatePhoneRequestParam param = new UpdatePhoneRequestParam();
        param.setPhone(phone);
        param.setCaptcha(StringUtils.getEditString(fupCodeEt));
        object.setParam(param);
        showLoading();
        // On success the new number goes back under the "phone" extra with RESULT_OK and the host
        // activity finishes. Both outcomes make the register view clickable again.
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1009", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                fupRegisterTv.setClickable(true);
                showToast("修改手机号码成功！");
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
                fupRegisterTv.setClickable(true);
            }
        });
    }


    @OnClick({R.id.actionbar_back, R.id.fup_request_code_tv, R.id.fup_register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            // Validation runs in order: empty check, then format check. The countdown starts,
            // disabling the view, before the request is sent.
            case R.id.fup_request_code_tv:
                String phone = StringUtils.getEditString(fupPhoneEt);
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                startCountdown();
                requestCode();
                break;
            // Checks run in order: phone empty, phone format, code already requested, code empty.
            // The first failure shows its toast and stops.
            case R.id.fup_register_tv:
                String phone1 = StringUtils.getEditString(fupPhoneEt);
                if (StringUtils.isEmpty(phone1)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Validator.isValidatedPhone(phone1)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                String code = StringUtils.getEditString(fupCodeEt);
                if (TextUtils.isEmpty(codePhone)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // The register view is disabled until requestPhone's callback re-enables it, so
                // repeated taps cannot send duplicate submits.
                fupRegisterTv.setClickable(false);
                requestPhone(phone1);
                break;
        }
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // A 60-second countdown is started. post runs the Runnable on the UI thread, so the first
        // tick displays "60s".
        timeCount = 60;
        fupRequestCodeTv.setClickable(false);
        fupRequestCodeTv.setTextColor(getResources().getColor(R.color.colorHint));
        fupRequestCodeTv.post(mRunnable);
    }

    /**
     * 倒计时完毕后重置状态
     */
    private void reset() {
        // The count is also cleared here so a leftover tick has nothing to count down from.
        fupRequestCodeTv.setClickable(true);
        fupRequestCodeTv.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        fupRequestCodeTv.setText("发送验证码");
    }

}
