/*
 * Shows one notice. BaseActivity hands the intent extras to getBundleExtras before the layout is
 * set, and initViewsAndEvents then fills the time and content views from the stored notice.
 */
package com.app.quick.activity.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.joggle.param.response.NoticeResponeParam;

/**
 * 通知消息详情: shows the notice passed as the extra "infos".
 */
public class NoticeMessageDetailActivity extends BaseActivity {

    private NoticeResponeParam infos;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Runs only when the intent has extras. A missing "infos" entry leaves infos null, which
        // initViewsAndEvents checks before touching the views.
        infos = (NoticeResponeParam) extras.getSerializable("infos");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_message_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("消息详情");
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (infos != null) {
            ((TextView) findViewById(R.id.notice_time)).setText(infos.getCreatedate());
            ((TextView) findViewById(R.id.notice_content)).setText(infos.getContent());
        }
    }
}
