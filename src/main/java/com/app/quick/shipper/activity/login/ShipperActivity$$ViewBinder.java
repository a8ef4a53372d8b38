/*
 * Connects ShipperActivity's layout to the activity. bind finds each required view by id in
 * source, casts it, and stores it in the matching field of target. It then makes seven different
 * views forward their clicks to the single target.onClick, which tells them apart by view id.
 * unbind clears the seven fields again, but the click listeners stay on their views. bind has to
 * run after the layout is set and before any bound field is read.
 */
package com.app.quick.shipper.activity.login;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ShipperActivity$$ViewBinder<T extends ShipperActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout. castView fails the same way when the view is not the declared widget type. A
        // layout change therefore shows up at bind time instead of as a null field later.
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.newPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_phone, "field 'newPhone'"), R.id.text_phone, "field 'newPhone'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id._name, "field 'name'"), R.id._name, "field 'name'");
        target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id._address, "field 'address'"), R.id._address, "field 'address'");
        target.addressAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_address, "field 'addressAll'"), R.id.text_address, "field 'addressAll'");
        target.imageHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"), R.id.image_head, "field 'imageHead'");
        target.actionbarBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'"), R.id.actionbar_back, "field 'actionbarBack'");
        ((View) finder.findRequiredView(source, R.id.update_name, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every handler passes the tapped view on unchanged, because onClick switches on
                // its id to pick the action.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.update_head, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.update_phone, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.company_name, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.company_address, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.update_address, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.button_shipper, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the view fields are cleared here; the listeners set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.textName = null;
        target.newPhone = null;
        target.name = null;
        target.address = null;
        target.addressAll = null;
        target.imageHead = null;
        target.actionbarBack = null;
    }
}
