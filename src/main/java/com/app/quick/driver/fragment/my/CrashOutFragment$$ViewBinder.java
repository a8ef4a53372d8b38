/*
 * Binds CrashOutFragment's layout views to its fields and routes clicks to its onViewClicked(View)
 * method. bind looks up each view by resource id in the given source, casts it to the field's type
 * and assigns it. Four clickable ids (title_right, fco_allout_tv, fco_sure_tv, actionbar_back) get
 * a listener that passes the clicked view on, so the fragment tells them apart by id. unbind
 * clears the same nine fields again when the fragment's view is destroyed.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.ClearEditText;

public class CrashOutFragment$$ViewBinder<T extends CrashOutFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each view that gets both a field and a click listener, so the listener goes on the
        // same instance that was assigned to the field.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is not in the
        // layout, and castView throws the same way if the view is not a TextView.
        target.titleTvMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = (TextView) finder.castView(view, R.id.title_right, "field 'titleRight'");
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
        // a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payTypeRg = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.fco_pay_type_rg, "field 'payTypeRg'"), R.id.fco_pay_type_rg, "field 'payTypeRg'");
        target.fcoWechatRb = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.fco_wechat_rb, "field 'fcoWechatRb'"), R.id.fco_wechat_rb, "field 'fcoWechatRb'");
        target.fcoAliRb = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.fco_ali_rb, "field 'fcoAliRb'"), R.id.fco_ali_rb, "field 'fcoAliRb'");
        target.fcoMoneyCt = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.fco_money_ct, "field 'fcoMoneyCt'"), R.id.fco_money_ct, "field 'fcoMoneyCt'");
        target.fcoFeeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.fco_fee_tv, "field 'fcoFeeTv'"), R.id.fco_fee_tv, "field 'fcoFeeTv'");
        view = finder.findRequiredView(source, R.id.fco_allout_tv, "field 'fcoAlloutTv' and method 'onViewClicked'");
        target.fcoAlloutTv = (TextView) finder.castView(view, R.id.fco_allout_tv, "field 'fcoAlloutTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fco_sure_tv, "field 'fcoSureTv' and method 'onViewClicked'");
        target.fcoSureTv = (TextView) finder.castView(view, R.id.fco_sure_tv, "field 'fcoSureTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // actionbar_back is bound only for its click and has no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the view fields so the fragment keeps no views after its view is gone. The click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.titleTvMessage = null;
        target.titleRight = null;
        target.payTypeRg = null;
        target.fcoWechatRb = null;
        target.fcoAliRb = null;
        target.fcoMoneyCt = null;
        target.fcoFeeTv = null;
        target.fcoAlloutTv = null;
        target.fcoSureTv = null;
    }
}
