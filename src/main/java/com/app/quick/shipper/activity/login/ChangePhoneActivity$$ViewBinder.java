/*
 * Connects the phone-change screen's views to the activity's fields. Taps on the send-code label
 * and on the change button both go to the activity's single onClick handler, and unbind releases
 * the field references.
 */
package com.app.quick.shipper.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ChangePhoneActivity$$ViewBinder<T extends com.app.quick.shipper.activity.login.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id. The same view is
    // stored as getCode and also given a click listener.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_phone, "field 'newPhone'");
    target.newPhone = finder.castView(view, R.id.new_phone, "field 'newPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'code'");
    target.code = finder.castView(view, R.id.edit_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.now_phone, "field 'nowPhone'");
    target.nowPhone = finder.castView(view, R.id.now_phone, "field 'nowPhone'");
    // The change button has no field, only the click route. DebouncingOnClickListener filters
    // rapid repeated taps before they reach onClick.
    view = finder.findRequiredView(source, R.id.button_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.getCode = null;
    target.newPhone = null;
    target.code = null;
    target.nowPhone = null;
  }
}
