/*
 * Assigns UpdatePasswordActivity's three password fields from the layout and makes the update
 * button call update(), with rapid repeat taps dropped by the debouncing listener; unbind nulls
 * the three fields.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class UpdatePasswordActivity$$ViewBinder<T extends com.app.quick.shipper.activity.mine.UpdatePasswordActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_pass, "field 'oldPass'");
    target.oldPass = finder.castView(view, R.id.old_pass, "field 'oldPass'");
    view = finder.findRequiredView(source, R.id.new_pass, "field 'newPass'");
    target.newPass = finder.castView(view, R.id.new_pass, "field 'newPass'");
    view = finder.findRequiredView(source, R.id.new_pass_again, "field 'newPassAgain'");
    target.newPassAgain = finder.castView(view, R.id.new_pass_again, "field 'newPassAgain'");
    // The button is looked up only to attach its listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.button_update, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.update();
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldPass = null;
    target.newPass = null;
    target.newPassAgain = null;
  }
}
