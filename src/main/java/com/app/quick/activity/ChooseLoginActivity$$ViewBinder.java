/*
 * Wires the two login-choice views of ChooseLoginActivity to its single onViewClicked handler when
 * ButterKnife binds the activity. The handler tells the two views apart by their id.
 */
package com.app.quick.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ChooseLoginActivity$$ViewBinder<T extends ChooseLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // only names the binding in that failure message.
        view = (View) finder.findRequiredView(source, R.id.login_shipper, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts only one
        // login screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.login_driver, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {

    }
}
