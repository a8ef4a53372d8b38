/*
 * Shows the service amount and its explanatory text, both passed in by RobOrderActivity. Both
 * extras are read in getBundleExtras, and initViewsAndEvents renders the amount with
 * CommUtils.formatMoney and the HTML text with RichText.
 */
package com.app.quick.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.utils.CommUtils;
import com.zzhoujay.richtext.RichText;

/**
 * 服务费
 */
public class ServiceCodeActivity extends BaseActivity {

    /**
     * Despite its name this is a TextView, which RichText fills with the rendered HTML.
     */
    @Bind(R.id.web_view)
    TextView webView;
    @Bind(R.id.evaluate)
    TextView evaluate;

    private String serviceInfo;
    private double serviceCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_code;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The keys match the ones RobOrderActivity puts in the bundle. An absent serviceCode reads
        // as 0.0.
        serviceInfo = extras.getString("serviceInfo");
        serviceCode = extras.getDouble("serviceCode");
    }

    @Override
    protected void initViewsAndEvents() {
        evaluate.setText(CommUtils.formatMoney(serviceCode));
        RichText.fromHtml(serviceInfo).into(webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
