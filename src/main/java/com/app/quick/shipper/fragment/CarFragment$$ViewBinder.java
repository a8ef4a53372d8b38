/*
 * Binds CarFragment's views from its layout. Each required view is looked up by id and cast into
 * the matching field. update_driver, address_start and address_end get debouncing click listeners
 * that all call the fragment's other(View). unbind clears the six view fields.
 */
package com.app.quick.shipper.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if the id is absent from the layout; the text names the
    // field or method for that error message.
    view = finder.findRequiredView(source, R.id.list_car, "field 'listCar'");
    target.listCar = finder.castView(view, R.id.list_car, "field 'listCar'");
    view = finder.findRequiredView(source, R.id.update_driver, "field 'updateDriver' and method 'other'");
    target.updateDriver = finder.castView(view, R.id.update_driver, "field 'updateDriver'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks runs other only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.group_item, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.start, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.start, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.end, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.end, "field 'endAddress'");
    // address_start and address_end are bound only for clicks; no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.address_start, "method 'other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_end, "method 'other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.listCar = null;
    target.updateDriver = null;
    target.radioGroup = null;
    target.refreshLayout = null;
    target.startAddress = null;
    target.endAddress = null;
  }
}
