/*
 * Connects TrueNameActivity's views to its fields. title_right is looked up once, stored as a
 * TextView, and given a debounced listener that calls target.update. The two edit fields are only
 * stored. unbind clears all three fields.
 */
package com.app.quick.shipper.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class TrueNameActivity$$ViewBinder<T extends TrueNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the save action, so the quoted text names both in a
        // missing-view error.
        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'update'");
        target.title_right = (TextView) finder.castView(view, R.id.title_right, "field 'title_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.update();
            }
        });
        target.name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'name'"), R.id.edit_name, "field 'name'");
        target.number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_number, "field 'number'"), R.id.edit_number, "field 'number'");
    }

    @Override
    public void unbind(T target) {
        target.title_right = null;
        target.name = null;
        target.number = null;
    }
}
