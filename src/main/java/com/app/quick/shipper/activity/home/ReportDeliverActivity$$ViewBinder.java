/*
 * Binds the report screen: puts the phone text view and the reason field into the target's fields
 * and routes debounced taps on send_report to report(). unbind clears those two fields, leaving
 * the listener attached.
 */
package com.app.quick.shipper.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ReportDeliverActivity$$ViewBinder<T extends ReportDeliverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.driver_phone = finder.castView(finder.findRequiredView(source, R.id.driver_phone, "field 'driver_phone'"), R.id.driver_phone, "field 'driver_phone'");
    target.report_content = finder.castView(finder.findRequiredView(source, R.id.report_content, "field 'report_content'"), R.id.report_content, "field 'report_content'");
    // The send button has no field; it is looked up only to attach the listener, and a missing id
    // makes findRequiredView throw here.
    view = finder.findRequiredView(source, R.id.send_report, "method 'report'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.driver_phone = null;
    target.report_content = null;
  }
}
