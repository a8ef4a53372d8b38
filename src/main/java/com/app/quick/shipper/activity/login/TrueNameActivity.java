/*
 * Edits a real name and ID number and hands them back to the calling screen. The fields start from
 * the launch extras when both are present, otherwise from the cached user info. Saving checks that
 * both are non-empty, returns them as "name" and "number" with RESULT_OK, and closes.
 */
package com.app.quick.shipper.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;

public class TrueNameActivity extends BaseActivity {

    @Bind(R.id.edit_name)
    EditText name;
    @Bind(R.id.edit_number)
    EditText number;
    @Bind(R.id.title_right)
    TextView title_right;
    /**
     * Null when the caller passes no such extra, which makes initViewsAndEvents fall back to the
     * cached user info.
     */
    private String userName, userNum;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        userName = extras.getString("userName");
        userNum = extras.getString("userNum");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_true_name;
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("保存");
        if (MyApplication.getUserInfo() != null) {
            // Both extras must be non-null to be used; if only one is, both fields take the cached
            // values. With no cached user info, the fields stay empty.
            if (userName != null && userNum != null) {
                name.setText(userName);
                number.setText(userNum);
            } else {
                name.setText(MyApplication.getUserInfo().getName());
                number.setText(MyApplication.getUserInfo().getIdcard());
            }
        }
    }

    @OnClick(R.id.title_right)
    void update() {
        // The checks use untrimmed text, so a value of only spaces passes and is returned as
        // typed.
        if (TextUtils.isEmpty(name.getText().toString())) {
            showToast("用户名不能为空");
        } else if (TextUtils.isEmpty(number.getText().toString())) {
            showToast("身份证号不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("name", name.getText().toString());
            intent.putExtra("number", number.getText().toString());
            // The caller sees these values only through onActivityResult. Leaving with back
            // instead returns RESULT_CANCELED with no data.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
