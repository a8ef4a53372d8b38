/*
 * Help menu screen with two entries: one opens the feedback form, and the other downloads the
 * shared data index and shows its help text. The data index is a map held by the application
 * object, so this request replaces whatever other screens stored there. The web screen opens only
 * after the map is refilled, and it reads the content under key "HELP" from that map.
 */
package com.app.quick.shipper.activity.mine;

import android.os.Bundle;
import android.view.View;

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

public class FeedbackActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.feedback, R.id.see_message})
    void onClick(View view){
        // Ids other than the two bound ones fall through with no action.
        switch (view.getId()) {
            case R.id.feedback:
                go(AddFeedbackActivity.class);
                break;
            case R.id.see_message:
                requestDataIndex();
                break;
        }
    }

    private void requestDataIndex() {
        showLoading();
        final DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());

        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject result) {
                hideLoading();
                // Clearing before refilling drops entries missing from the new response, and a
                // duplicate name keeps the last content.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam responseParam : result.getDataList()) {
                    MyApplication.getDataIndex().put(responseParam.getName(), responseParam.getContent());
                }

                Bundle bundle = new Bundle();
                bundle.putString("title", "常见问题");
                bundle.putInt("showType", 0);
                // If the response has no HELP entry, the content extra passed on is null.
                bundle.putString("content", MyApplication.getDataIndex().get("HELP"));
                go(WebActivity.class, bundle);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }
}
