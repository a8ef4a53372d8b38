/*
 * Shows one numeric result and an HTML description, both taken from the launching intent's extras.
 * getBundleExtras stores five values, and initViewsAndEvents then picks one pair of them by
 * formWhere to fill the two bound text views.
 */
package com.app.quick.driver.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class SuccessCodeActivity extends BaseActivity {
    private String successInfo;
    private String getInfo;
    private double successCode;
    private double getCode;
    /**
     * Selects the pair shown: 0 means successCode with successInfo, any other value getCode with
     * getInfo.
     */
    private int formWhere;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.web_view)
    TextView webView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        successInfo = extras.getString("successInfo");
        getInfo = extras.getString("getInfo");
        successCode = extras.getDouble("successCode");
        getCode = extras.getDouble("getCode");
        // Missing keys fall back to Bundle defaults, so an intent without formWhere gets 0 and
        // takes the first branch.
        formWhere = extras.getInt("formWhere");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        if (formWhere == 0) {
            // Double concatenation keeps the decimal part, so 85 shows as 85.0%.
            tvCode.setText(successCode + "%");

            RichText.fromHtml(successInfo).into(webView);
        } else {
            tvCode.setText(getCode + "");
            RichText.fromHtml(getInfo).into(webView);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_code;
    }
}
