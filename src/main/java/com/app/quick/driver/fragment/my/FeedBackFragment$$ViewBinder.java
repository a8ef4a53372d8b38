/*
 * Binds FeedBackFragment's title view to its field and puts a debounced listener on
 * actionbar_back, ffm_item_1 and ffm_item_2. Each listener passes the clicked view to
 * onViewClicked(View), which switches on its id. Only titleTvMessage is a field, so unbind clears
 * just that one. A missing id, or a title view of the wrong type, throws when bind runs.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.titleTvMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
        // The three clickable views are looked up but not stored, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ffm_item_1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ffm_item_2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTvMessage = null;
    }
}
