/*
 * Binds AccountActivity's three TextViews by id and routes clicks on the title_right view to the
 * target's exchange method. unbind clears the three fields so the activity no longer holds the
 * views.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This one lookup both fills the field and hooks the click, so the view must exist in the
        // layout even though the activity only makes it visible in initViewsAndEvents.
        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'exchange'");
        target.title_right = (TextView) finder.castView(view, R.id.title_right, "field 'title_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exchange();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.account_ali, "field 'accountAli'");
        target.accountAli = (TextView) finder.castView(view, R.id.account_ali, "field 'accountAli'");
        view = (View) finder.findRequiredView(source, R.id.account_wechat, "field 'accountWechat'");
        target.accountWechat = (TextView) finder.castView(view, R.id.account_wechat, "field 'accountWechat'");
    }

    @Override
    public void unbind(T target) {
        target.title_right = null;
        target.accountAli = null;
        target.accountWechat = null;
    }
}
