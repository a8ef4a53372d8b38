/*
 * Binds CrashOutSuccessFragment's three text views by id and forwards debounced actionbar_back
 * clicks to its no-argument onViewClicked(). unbind nulls the three fields. Each lookup throws an
 * exception naming the quoted field if the id is missing or the view is not a TextView.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class CrashOutSuccessFragment$$ViewBinder<T extends CrashOutSuccessFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.payMode = (TextView) finder.castView(finder.findRequiredView(source, R.id.pay_mode, "field 'payMode'"), R.id.pay_mode, "field 'payMode'");
        target.titleTvMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
        target.titleRight = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
        // The back button is bound only for its click, so unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.payMode = null;
        target.titleTvMessage = null;
        target.titleRight = null;
    }
}
