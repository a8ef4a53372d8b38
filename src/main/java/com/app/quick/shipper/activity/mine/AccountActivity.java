/*
 * Shows the user's two bound payment accounts and a title-bar action for changing them. The labels
 * are first filled from the cached user in MyApplication. refreshUser then asks the server for the
 * same user by id and rewrites the labels with formatted text. onResume repeats that request, so
 * the labels are refetched each time the screen returns to the foreground, such as after
 * ExchangeAccountActivity closes.
 */
package com.app.quick.shipper.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.SeeUserRequestObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.SeeUserRequestParam;

public class AccountActivity extends BaseActivity {
    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.account_ali)
    TextView accountAli;

    @Bind(R.id.account_wechat)
    TextView accountWechat;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViewsAndEvents() {
        // The shared title bar's right-hand view is shown and given the edit label; its click goes
        // to exchange.
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("修改");

        // Cached values are shown raw, with an empty label when missing, until the server reply
        // replaces them.
        if (TextUtils.isEmpty(MyApplication.getUserInfo().getWeixinNo()))
            accountWechat.setText("");
        else
            accountWechat.setText(MyApplication.getUserInfo().getWeixinNo());
        if (TextUtils.isEmpty(MyApplication.getUserInfo().getApplyNo()))
            accountAli.setText("");
        else
            accountAli.setText(MyApplication.getUserInfo().getApplyNo());

        refreshUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUser();
    }

    private void refreshUser() {
        showLoading();
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserInfo().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                // An empty account number shows a not-bound message; otherwise the number is
                // wrapped after a label, so an account "abc" is shown as the label followed by
                // "(abc)".
                if (TextUtils.isEmpty(object.getRecord().getApplyNo()))
                    accountAli.setText("暂未绑定支付宝账户");
                else
                    accountAli.setText("支付宝(" + object.getRecord().getApplyNo() + ")");
                if (TextUtils.isEmpty(object.getRecord().getWeixinNo()))
                    accountWechat.setText("暂未绑定微信账户");
                else
                    accountWechat.setText("微信(" + object.getRecord().getWeixinNo() + ")");
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.title_right)
    void exchange() {
        go(ExchangeAccountActivity.class);
    }
}
