/*
 * Collects free-text feedback and submits it. feedback checks that the field is not empty, posts
 * its text to the server, and on success shows a confirmation and closes the screen. On error the
 * loading indicator is hidden, the server's message is shown and the typed text stays in place for
 * another try.
 */
package com.app.quick.shipper.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.AddFeedbackRequestObject;
import com.app.quick.joggle.param.request.AddFeedbackRequestParam;

public class AddFeedbackActivity extends BaseActivity {
    @Bind(R.id.add_feedback)
    EditText feedback;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_feedback;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick(R.id.send_feedback)
    void feedback() {
        // Only an entirely empty field is rejected; text made only of spaces passes and is sent as
        // it is.
        if (TextUtils.isEmpty(feedback.getText().toString()))
            showToast("请输入您的宝贵意见");
        else {
            showLoading();
            AddFeedbackRequestParam param = new AddFeedbackRequestParam();
            param.setContent(feedback.getText().toString());
            AddFeedbackRequestObject object = new AddFeedbackRequestObject();
            object.setParam(param);
            httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1017", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject object) {
                    hideLoading();
                    showToast("提交成功");
                    finish();
                }

                @Override
                public void onError(String msg, String errorCode) {
                    hideLoading();
                    showToast(msg);
                }
            });
        }
    }
}
