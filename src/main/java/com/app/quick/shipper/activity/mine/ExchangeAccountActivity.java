/*
 * Screen that loads the user's two account numbers into editable fields and posts the edited
 * values back. On start it fetches the user record by the stored user id and fills ali and wechat.
 * The confirm tap reads those same fields and sends them. Both requests show a loading indicator,
 * and each success or error callback hides it again.
 */
package com.app.quick.shipper.activity.mine;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.SeeUserRequestObject;
import com.app.quick.joggle.object.request.UserInfoRequestObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.SeeUserRequestParam;
import com.app.quick.joggle.param.request.UserInfoRequestParam;

public class ExchangeAccountActivity extends BaseActivity {
    @Bind(R.id.am_wechat_et)
    EditText wechat;
    @Bind(R.id.am_ali_et)
    EditText ali;

    @Override
    protected void initViewsAndEvents() {
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserInfo().getUserId());

        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject result) {
                hideLoading();
                // ali shows the record's apply number and wechat its weixin number; update sends
                // them back in the same pairing.
                ali.setText(result.getRecord().getApplyNo());
                wechat.setText(result.getRecord().getWeixinNo());
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_exchange_account;
    }

    @OnClick(R.id.sure_tv)
    void update(){
        showLoading();
        UserInfoRequestParam param = new UserInfoRequestParam();
        // Field text is sent exactly as typed, without trimming, and may be empty.
        param.setApplyNo(ali.getText().toString());
        param.setWeixinNo(wechat.getText().toString());

        UserInfoRequestObject object = new UserInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1052", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                showToast("修改成功");
                // The screen closes only on success, so after an error the typed values stay in
                // place for another attempt.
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
