/*
 * Wires AboutUsActivity's views for ButterKnife: bind looks up each view by id in source, casts it
 * to TextView and stores it on the target, and unbind sets the same fields back to null. The two
 * text links share one click handler, onViewClicked, which tells them apart by view id.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the layout lacks this
        // id, so every id bound here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.version_tv, "field 'version_tv'");
        target.version_tv = (TextView) finder.castView(view, R.id.version_tv, "field 'version_tv'");
        view = (View) finder.findRequiredView(source, R.id.aa_content_tv, "field 'contentTv'");
        target.contentTv = (TextView) finder.castView(view, R.id.aa_content_tv, "field 'contentTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_fwxy, "field 'tvFwxy' and method 'onViewClicked'");
        target.tvFwxy = (TextView) finder.castView(view, R.id.tv_fwxy, "field 'tvFwxy'");
        // The debouncing listener collapses rapid repeat taps into one forwarded call, so one tap
        // opens one web screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_yszc, "field 'tvYszc' and method 'onViewClicked'");
        target.tvYszc = (TextView) finder.castView(view, R.id.tv_yszc, "field 'tvYszc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bq, "field 'tvBq'");
        target.tvBq = (TextView) finder.castView(view, R.id.tv_bq, "field 'tvBq'");
    }

    @Override
    public void unbind(T target) {
        target.version_tv = null;
        target.contentTv = null;
        target.tvFwxy = null;
        target.tvYszc = null;
        target.tvBq = null;
    }
}
