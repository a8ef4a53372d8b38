/*
 * Lets the shipper report a driver. The driver id and phone arrive as extras from the pay screen,
 * and the phone is shown under a label. report() posts the typed reason with both values, closes
 * the screen on success, and on failure stays open with the error toasted so the user can resend.
 */
package com.app.quick.shipper.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.ReportRequestObject;
import com.app.quick.joggle.param.request.ReportRequestParam;

public class ReportDeliverActivity extends BaseActivity {
    @Bind(R.id.driver_phone)
    TextView driver_phone;
    @Bind(R.id.report_content)
    EditText report_content;
    private String driverId;
    private String driverPhone;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the caller leaves out either key the value is null, and string concatenation in
        // initViewsAndEvents then shows the phone as "null" after the label.
        driverId = extras.getString("driverId");
        driverPhone = extras.getString("driverPhone");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report_deliver;
    }

    @Override
    protected void initViewsAndEvents() {
        driver_phone.setText("司机手机号：" + driverPhone);
    }

    @OnClick(R.id.send_report)
    void report() {
        // An empty reason only shows a toast and sends nothing. Text made only of spaces passes,
        // because TextUtils.isEmpty checks length alone.
        if (TextUtils.isEmpty(report_content.getText().toString())) {
            showToast("请输入举报理由");
        } else {
            showLoading();
            ReportRequestParam param = new ReportRequestParam();
            // Objid carries the reported driver's id, sent next to the phone and the reason text.
            param.setObjid(driverId);
            param.setPhone(driverPhone);
            param.setInfo(report_content.getText().toString());
            ReportRequestObject reportRequestObject = new ReportRequestObject();
            reportRequestObject.setParam(param);
            httpTool.post(reportRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1034", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject res) {
                    hideLoading();
                    showToast("举报成功");
                    finish();
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    hideLoading();
                    showToast(errorMsg);
                }
            });
        }
    }
}
