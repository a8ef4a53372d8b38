/*
 * Lets the user pick driver or shipper login, and on first launch shows a consent dialog whose two
 * links open agreement text loaded from the server. During setup it fetches name/content pairs
 * into the shared map in MyApplication. It also starts a location fix that stores coordinates, and
 * shows the dialog when MyApplication.getIsNew() is empty. The dialog's links read that map, so
 * they depend on the fetch having succeeded. Choosing a role stores the login type and replaces
 * this screen with that role's login activity.
 */
package com.app.quick.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.shipper.activity.login.WebActivity;
import com.app.quick.utils.image.StringUtils;
import com.baidu.location.BDLocation;

public class ChooseLoginActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents() {
        requestDataIndex();
        BaiduLocationTool.newInstance(this).startLocation(new BaiduLocationTool.LocationCallBack() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Coordinates are stored only when the fix carries a city name, so a fix without
                // one leaves the previous latitude and longitude in place.
                if (!StringUtils.isEmpty(bdLocation.getCity())) {
                    MyApplication.setLatitude(String.valueOf(bdLocation.getLatitude()));
                    MyApplication.setLongitude(String.valueOf(bdLocation.getLongitude()));
                }
            }
        });
        if (StringUtils.isEmpty(MyApplication.getIsNew())) {
            showDialog();
        }

    }

    /**
     * Back and outside touches can't close this dialog, so the two buttons are the only way out.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.Teldialog);
        dialog.setContentView(R.layout.dialog_show);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView content = dialog.findViewById(R.id.tv_content);

        String str = "请您务必审慎阅读、充分理解“服务协议”和“隐私条款”各条款，包括但不限于：为了向您提供即时通讯、内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“设置”中查看、变更、删除个人信息并管理您的授权。您可阅读《服务协议》和《隐私条款》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        // The links are found by their title brackets: the first 《 starts the service-agreement
        // title and the last 《 starts the privacy title. Each span is 6 chars long, covering 《,
        // four title chars and 》, so a title starting at index i is spanned over [i, i+6).
        int firstIndex = str.indexOf("《");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putInt("showType", 0);
                // The text comes from the map that requestDataIndex fills, under the server-side
                // name FWXY.
                bundle.putString("content", MyApplication.getDataIndex().get("FWXY"));
                go(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the main color without the default underline.
                ds.setColor(getResources().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }

        }, firstIndex, firstIndex + 6, 0);

        int lastIndex = str.lastIndexOf("《");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私条款");
                bundle.putInt("showType", 0);
                // Same as the first link, but this one reads the privacy text stored under YSZC.
                bundle.putString("content", MyApplication.getDataIndex().get("YSZC"));
                go(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }

        }, lastIndex, lastIndex + 6, 0);
        content.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
        content.setText(builder, TextView.BufferType.SPANNABLE);

        // Declining closes the whole screen without setting the isNew value.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            // Any non-empty value counts as consent, because initViewsAndEvents only checks for
            // emptiness.
            MyApplication.setIsNew("not");
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Login type "1" marks a driver and "0" a shipper, the same codes SplashActivity compares
     * against the saved user's type.
     */
    @OnClick({R.id.login_driver, R.id.login_shipper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_driver:
                MyApplication.setLonginType("1");
                go(DriverLoginActivity.class);
                // finish removes the chooser from the back stack, so pressing back from the login
                // screen does not return here.
                finish();
                break;
            case R.id.login_shipper:
                MyApplication.setLonginType("0");
                go(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * Shows the loading indicator for the request, and both callbacks hide it again.
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());

        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);

        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject data) {
                hideLoading();
                // The map is cleared before it is refilled, so only entries from this response
                // remain.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : data.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // On failure the map keeps whatever it held before, and the server message is
                // shown as a toast.
                hideLoading();
                ChooseLoginActivity.this.showToast(msg);
            }
        });
    }
}
