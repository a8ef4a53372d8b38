/*
 * Binds GuideActivity's pager and start-button fields from its layout and routes the button's
 * clicks to onViewClicked. unbind clears both fields so the activity no longer holds references to
 * the views.
 */
package com.app.quick.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ag_viewpager, "field 'agViewpager'");
        // castView checks that the found view has the field's type and fails, naming the field, if
        // it does not.
        target.agViewpager = (ViewPager) finder.castView(view, R.id.ag_viewpager, "field 'agViewpager'");
        // A single lookup serves both the field and the click listener, so the description names
        // both.
        view = (View) finder.findRequiredView(source, R.id.guide_ib_start, "field 'guideIbStart' and method 'onViewClicked'");
        target.guideIbStart = (Button) finder.castView(view, R.id.guide_ib_start, "field 'guideIbStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.agViewpager = null;
        target.guideIbStart = null;
    }
}
