/*
 * Binds the activity's view fields by looking up each required view id in the source and casting
 * it to the field's type. The title_right view also gets a debounced click listener that calls the
 * activity's onClick. unbind clears the same four fields so the activity no longer holds the
 * views.
 */
package com.app.quick.shipper.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
        target.messageList = finder.castView(view, R.id.message_list, "field 'messageList'");
        view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleMessage'");
        target.titleMessage = finder.castView(view, R.id.title_tv_message, "field 'titleMessage'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
        target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap triggers a
        // single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listener set in bind stays on the
        // view.
        target.messageList = null;
        target.titleMessage = null;
        target.title_right = null;
        target.refreshLayout = null;
    }
}
