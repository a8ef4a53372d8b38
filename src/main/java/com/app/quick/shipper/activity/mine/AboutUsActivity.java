package com.app.quick.shipper.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.shipper.activity.login.WebActivity;
import com.zzhoujay.richtext.RichText;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.version_tv)///版本号
            TextView version_tv;
    @Bind(R.id.aa_content_tv)///介绍
            TextView contentTv;
    @Bind(R.id.tv_bq)///版权
           TextView tvBq;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // getVerName yields an empty string if the package lookup fails, so the label then ends
        // right after the colon.
        version_tv.setText("版本号：" + getVerName(this));
        // Only an empty map triggers a request; a map that already holds entries is reused without
        // a refetch.
        if (MyApplication.getDataIndex().size() <= 0) {
            requestDataIndex();
        } else {
            RichText.fromHtml(MyApplication.getDataIndex().get("ABOUT_AS_SHIPPER")).into(contentTv);
        }
        tvBq.setText("Coryright\u00a92019 Example Corp"+"\n版权所有");
        // setFlags replaces every paint flag with the underline flag alone, so the setAntiAlias
        // call that follows is needed to turn anti-aliasing back on.
        tvFwxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        tvFwxy.getPaint().setAntiAlias(true);

        tvYszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        tvYszc.getPaint().setAntiAlias(true);


    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            // Flags 0 asks for the basic PackageInfo, which is enough to read versionName.
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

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
                // The map is cleared before refilling so entries missing from the new response do
                // not linger; a name repeated in the list keeps its last content.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam m : object.getDataList()) {
                    MyApplication.getDataIndex().put(m.getName(), m.getContent());
                }
                RichText.fromHtml(MyApplication.getDataIndex().get("ABOUT_AS_SHIPPER")).into(contentTv);
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both links build the same Bundle shape: a title, showType 0 and the HTML content looked up
     * in the map by that link's key.
     */
    @OnClick({R.id.tv_fwxy, R.id.tv_yszc})
    public void onViewClicked(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.tv_fwxy:
                bundle.putString("title", "服务协议");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("FWXY"));

                break;
            case R.id.tv_yszc:
                bundle.putString("title", "隐私政策");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("YSZC"));

                break;
        }
        go(WebActivity.class, bundle);
    }
    @Bind(R.id.tv_fwxy)
    TextView tvFwxy;
    @Bind(R.id.tv_yszc)
    TextView tvYszc;
}
