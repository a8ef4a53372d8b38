/*
 * Binds MainActivity's bottom-bar and pager views to its fields and routes their clicks to the
 * activity's two click handlers. bind looks up each view by resource ID through the supplied
 * Finder, casts it to the field's type and stores it on the target. Eight of the views also get a
 * click listener: four forward to onClick and four to onClickView. unbind reverses this by nulling
 * every field that bind set, so bind must run before any of those fields are used.
 */
package com.app.quick.shipper.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

/**
 * Typed to MainActivity or a subclass, so it can write the activity's package-private fields
 * directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each clickable view is fetched once into the shared local, cast into its field, then given
     * its listener. The ID passed to castView matches the lookup so that a type mismatch error
     * names the right view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup that also needs a listener, so the listener is attached to the
        // same instance that was just cast and stored.
        View view;
        // findRequiredView fails if the ID is absent from the layout. The description string names
        // the field and method, so a missing view is reported against them.
        view = (View) finder.findRequiredView(source, R.id.text_home, "field 'textHome' and method 'onClick'");
        target.textHome = (TextView) finder.castView(view, R.id.text_home, "field 'textHome'");
        // The debouncing listener collapses rapid repeated taps into one doClick, so onClick does
        // not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager is bound without a listener; MainActivity drives it through setCurrentItem.
        target.viewPage = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_page, "field 'viewPage'"), R.id.view_page, "field 'viewPage'");
        view = (View) finder.findRequiredView(source, R.id.text_deliver, "field 'textDeliver' and method 'onClick'");
        target.textDeliver = (TextView) finder.castView(view, R.id.text_deliver, "field 'textDeliver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_car, "field 'textCar' and method 'onClick'");
        target.textCar = (TextView) finder.castView(view, R.id.text_car, "field 'textCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_me, "field 'textMe' and method 'onClick'");
        target.textMe = (TextView) finder.castView(view, R.id.text_me, "field 'textMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here the four driver-side controls forward to onClickView instead of onClick.
        view = (View) finder.findRequiredView(source, R.id.am_home_page, "field 'homeTv' and method 'onClickView'");
        target.homeTv = (TextView) finder.castView(view, R.id.am_home_page, "field 'homeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.am_source_page, "field 'sourcePage' and method 'onClickView'");
        target.sourcePage = (TextView) finder.castView(view, R.id.am_source_page, "field 'sourcePage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.am_my_page, "field 'myPage' and method 'onClickView'");
        target.myPage = (TextView) finder.castView(view, R.id.am_my_page, "field 'myPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // tvFree gets no listener of its own; the layout_free view bound next carries the
        // onClickView handler.
        target.tvFree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'"), R.id.tv_free, "field 'tvFree'");
        view = (View) finder.findRequiredView(source, R.id.layout_free, "field 'layoutFree' and method 'onClickView'");
        target.layoutFree = (RelativeLayout) finder.castView(view, R.id.layout_free, "field 'layoutFree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // These three fields only hold badge text and a container toggled by MainActivity, so they
        // get no click handling.
        target.tvHomeNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home_number, "field 'tvHomeNumber'"), R.id.tv_home_number, "field 'tvHomeNumber'");
        target.layoutHome = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_home, "field 'layoutHome'"), R.id.layout_home, "field 'layoutHome'");
        target.tvFreeNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_free_number, "field 'tvFreeNumber'"), R.id.tv_free_number, "field 'tvFreeNumber'");
    }

    /**
     * Nulls the same 13 fields that bind assigned. Any later access through them in the activity
     * throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.textHome = null;
        target.viewPage = null;
        target.textDeliver = null;
        target.textCar = null;
        target.textMe = null;
        target.homeTv = null;
        target.sourcePage = null;
        target.myPage = null;
        target.tvFree = null;
        target.layoutFree = null;
        target.tvHomeNumber = null;
        target.layoutHome = null;
        target.tvFreeNumber = null;
    }
}
