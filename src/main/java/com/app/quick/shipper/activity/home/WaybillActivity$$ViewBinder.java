/*
 * Connects WaybillActivity's views to an activity instance. bind looks up each required view by id
 * in source, casts it to the field's declared type and stores it on the target. It then attaches
 * click listeners to three views, and all three forward to the activity's onClick. unbind clears
 * the same five view fields, so it only makes sense after bind; the click listeners stay on the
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

public class WaybillActivity$$ViewBinder<T extends WaybillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView takes the id plus a label naming the field, and that label goes into
        // the error raised when the layout has no view with that id. castView then converts the
        // found view to the field's type.
        target.waybill = finder.castView(finder.findRequiredView(source, R.id.waybill_list, "field 'waybill'"), R.id.waybill_list, "field 'waybill'");
        target.text_data = finder.castView(finder.findRequiredView(source, R.id.text_data, "field 'text_data'"), R.id.text_data, "field 'text_data'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.textStart = finder.castView(finder.findRequiredView(source, R.id.text_start, "field 'textStart'"), R.id.text_start, "field 'textStart'");
        target.textEnd = finder.castView(finder.findRequiredView(source, R.id.text_end, "field 'textEnd'"), R.id.text_end, "field 'textEnd'");


        ((View) finder.findRequiredView(source, R.id.address_start, "method 'onClick'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops a click that comes too soon after one it has
                    // already accepted, so a quick double tap runs doClick once. All three views
                    // share the activity's onClick, which tells them apart by view id.
                    @Override
                    public void doClick(View p0) {

                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.address_end, "method 'onClick'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {

                        target.onClick(p0);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.data_data, "method 'onClick'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {

                        target.onClick(p0);
                    }
                });


    }

    // 解除绑定
    @Override
    public void unbind(T target) {
        target.waybill = null;
        target.text_data = null;
        target.refreshLayout = null;
        target.textStart = null;
        target.textEnd = null;
    }
}
