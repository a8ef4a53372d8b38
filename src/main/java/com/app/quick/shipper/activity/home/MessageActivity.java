/*
 * Shows four message categories; tapping one opens `MessageDetailActivity` with that category's
 * title and type code.
 */
package com.app.quick.shipper.activity.home;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.xt_message, R.id.report_message, R.id.recode_message,R.id.notice_message})
    void onClick(View v) {
        // A new bundle is built on every click.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.xt_message:
                bundle.putString("title","系统消息");
                // Type codes "0" to "3" go to system, report, deposit-received and notice
                // messages, in that order.
                bundle.putString("type","0");
                break;
            case R.id.report_message:
                bundle.putString("title","举报消息");
                bundle.putString("type","1");
                break;
            case R.id.recode_message:
                bundle.putString("title","收到定金");
                bundle.putString("type","2");
                break;
            case R.id.notice_message:
                bundle.putString("title","通知消息");
                bundle.putString("type","3");
                break;
        }
        // Runs after whichever of the four cases matched.
        go(MessageDetailActivity.class,bundle);
    }

}
