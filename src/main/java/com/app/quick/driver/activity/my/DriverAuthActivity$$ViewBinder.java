/*
 * Connects the views of DriverAuthActivity's layout to the activity's fields and sends their
 * clicks to one handler. bind looks up each id in the given source, casts the view to the field's
 * type and stores it on the target. Eight of the twelve views also get a debouncing click listener
 * that calls onViewClicked. unbind nulls the same twelve fields, so bind must run before any field
 * is read, and unbind after the last use.
 */
package com.app.quick.driver.activity.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.ClearEditText;

/**
 * The generic T accepts DriverAuthActivity and its subclasses. Fields are assigned directly, so
 * every bound field in the activity must stay non-private.
 */
public class DriverAuthActivity$$ViewBinder<T extends DriverAuthActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description string if the id is
    // missing from the layout. A removed or renamed id therefore fails at bind time, not later as
    // a null field.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // reset. A quick double tap on back or submit therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same method, and onViewClicked tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The name field is bound without a listener because it only holds typed text, unlike the
    // phone field below, which opens another screen when tapped.
    view = finder.findRequiredView(source, R.id.ada_name_et, "field 'adaNameEt'");
    target.adaNameEt = finder.castView(view, R.id.ada_name_et, "field 'adaNameEt'");
    view = finder.findRequiredView(source, R.id.ada_phone_et, "field 'adaPhoneEt' and method 'onViewClicked'");
    target.adaPhoneEt = finder.castView(view, R.id.ada_phone_et, "field 'adaPhoneEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ada_head_iv, "field 'adaHeadIv' and method 'onViewClicked'");
    target.adaHeadIv = finder.castView(view, R.id.ada_head_iv, "field 'adaHeadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Hint text views such as this one get no listener; initViewsAndEvents only sets their styled
    // text.
    view = finder.findRequiredView(source, R.id.ada_drivercard_tv, "field 'adaDrivercardTv'");
    target.adaDrivercardTv = finder.castView(view, R.id.ada_drivercard_tv, "field 'adaDrivercardTv'");
    view = finder.findRequiredView(source, R.id.ada_driver_card_iv, "field 'adaDriverCardIv' and method 'onViewClicked'");
    target.adaDriverCardIv = finder.castView(view, R.id.ada_driver_card_iv, "field 'adaDriverCardIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ada_drivecard_tv, "field 'adaDrivecardTv'");
    target.adaDrivecardTv = finder.castView(view, R.id.ada_drivecard_tv, "field 'adaDrivecardTv'");
    view = finder.findRequiredView(source, R.id.ada_drive_card_iv, "field 'adaDriveCardIv' and method 'onViewClicked'");
    target.adaDriveCardIv = finder.castView(view, R.id.ada_drive_card_iv, "field 'adaDriveCardIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ada_drive_car_iv, "field 'adaDriveCarIv' and method 'onViewClicked'");
    target.adaDriveCarIv = finder.castView(view, R.id.ada_drive_car_iv, "field 'adaDriveCarIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ada_sure_tv, "field 'adaSureTv' and method 'onViewClicked'");
    target.adaSureTv = finder.castView(view, R.id.ada_sure_tv, "field 'adaSureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ada_drivecar_tv, "field 'adaDrivecarTv'");
    target.adaDrivecarTv = finder.castView(view, R.id.ada_drivecar_tv, "field 'adaDrivecarTv'");
    // The car type view is bound in the same way as the others, even though its field is declared
    // last in the activity.
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields stops the activity from holding the views after destruction. It does not
   * remove the click listeners installed in bind.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.adaNameEt = null;
    target.adaPhoneEt = null;
    target.adaHeadIv = null;
    target.adaDrivercardTv = null;
    target.adaDriverCardIv = null;
    target.adaDrivecardTv = null;
    target.adaDriveCardIv = null;
    target.adaDriveCarIv = null;
    target.adaSureTv = null;
    target.adaDrivecarTv = null;
    target.tvCarType = null;
  }
}
