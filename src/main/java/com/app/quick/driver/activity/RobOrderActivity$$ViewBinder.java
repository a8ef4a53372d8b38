/*
 * Connects RobOrderActivity's annotated fields and its click handler to the inflated layout. bind
 * looks up each view id in source and stores the cast view in the matching field on target. It
 * also gives seven clickable views a debounced listener, and every listener forwards to
 * target.onViewClicked. unbind clears only the eighteen fields. Views that have just a click
 * handler are never stored, so unbind has nothing to release for them.
 */
package com.app.quick.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

/**
 * The generic bound T extends RobOrderActivity, so the binder can also bind subclasses and reach
 * their package-visible fields.
 */
public class RobOrderActivity$$ViewBinder<T extends RobOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is only needed until its
        // field and listener are set.
        View view;
        // findRequiredView fails when the id is absent from source. The quoted description is what
        // its error message reports, which points straight at the broken field.
        view = finder.findRequiredView(source, R.id.title_address, "field 'titleAddress'");
        // castView converts the found View to the field's declared type. A layout element of
        // another widget type makes it fail and name this field.
        target.titleAddress = finder.castView(view, R.id.title_address, "field 'titleAddress'");
        view = finder.findRequiredView(source, R.id.tv_fwf, "field 'tvFwf'");
        target.tvFwf = finder.castView(view, R.id.tv_fwf, "field 'tvFwf'");
        view = finder.findRequiredView(source, R.id.tv_wcl, "field 'tvWcl'");
        target.tvWcl = finder.castView(view, R.id.tv_wcl, "field 'tvWcl'");
        view = finder.findRequiredView(source, R.id.tv_qdl, "field 'tvQdl'");
        target.tvQdl = finder.castView(view, R.id.tv_qdl, "field 'tvQdl'");
        // The description names both the field and the method because this one view is stored in a
        // field and also given a click listener.
        view = finder.findRequiredView(source, R.id.tv_pl, "field 'tvPl' and method 'onViewClicked'");
        target.tvPl = finder.castView(view, R.id.tv_pl, "field 'tvPl'");
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one. This prevents one fast double tap from firing two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked can tell which of its ids was
                // pressed by switching on the id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.start_get_order, "field 'startGetOrder' and method 'onViewClicked'");
        target.startGetOrder = finder.castView(view, R.id.start_get_order, "field 'startGetOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.man_time, "field 'manTime'");
        target.manTime = finder.castView(view, R.id.man_time, "field 'manTime'");
        view = finder.findRequiredView(source, R.id.address_start, "field 'addressStart'");
        target.addressStart = finder.castView(view, R.id.address_start, "field 'addressStart'");
        view = finder.findRequiredView(source, R.id.address_start_detail, "field 'addressStartDetail'");
        target.addressStartDetail = finder.castView(view, R.id.address_start_detail, "field 'addressStartDetail'");
        view = finder.findRequiredView(source, R.id.address_end, "field 'addressEnd'");
        target.addressEnd = finder.castView(view, R.id.address_end, "field 'addressEnd'");
        view = finder.findRequiredView(source, R.id.address_end_detail, "field 'addressEndDetail'");
        target.addressEndDetail = finder.castView(view, R.id.address_end_detail, "field 'addressEndDetail'");
        view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
        target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
        view = finder.findRequiredView(source, R.id.layout_order, "field 'layoutOrder'");
        target.layoutOrder = finder.castView(view, R.id.layout_order, "field 'layoutOrder'");
        view = finder.findRequiredView(source, R.id.tv_not_order, "field 'tvNotOrder'");
        target.tvNotOrder = finder.castView(view, R.id.tv_not_order, "field 'tvNotOrder'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.tv_money_send, "field 'tvMoneySend'");
        target.tvMoneySend = finder.castView(view, R.id.tv_money_send, "field 'tvMoneySend'");
        view = finder.findRequiredView(source, R.id.item_car, "field 'itemCar'");
        target.itemCar = finder.castView(view, R.id.item_car, "field 'itemCar'");
        // This view and the following click-only views are never stored in a field, which is why
        // unbind has no line for them.
        view = finder.findRequiredView(source, R.id.title_map, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_fwf, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_wcl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_qdl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rob, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleAddress = null;
        target.tvFwf = null;
        target.tvWcl = null;
        target.tvQdl = null;
        target.tvPl = null;
        target.startGetOrder = null;
        target.tvCode = null;
        target.manTime = null;
        target.addressStart = null;
        target.addressStartDetail = null;
        target.addressEnd = null;
        target.addressEndDetail = null;
        target.itemPrice = null;
        target.layoutOrder = null;
        target.tvNotOrder = null;
        target.tvInfo = null;
        target.tvMoneySend = null;
        target.itemCar = null;
    }
}
