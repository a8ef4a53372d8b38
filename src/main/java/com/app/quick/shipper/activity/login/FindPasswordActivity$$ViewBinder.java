/*
 * Wires the find-password screen's views into FindPasswordActivity: bind looks up each view in the
 * source by id, casts it into the matching field, and attaches click listeners that all forward to
 * the single onViewClicked method, while unbind clears the fields. bind must run before the
 * activity touches any of those fields.
 */
package com.app.quick.shipper.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a missing view fails at bind time rather than surfacing later as a null field.
    target.arPhoneEt = finder.castView(finder.<View>findRequiredView(source, R.id.ar_phone_et, "field 'arPhoneEt'"), R.id.ar_phone_et, "field 'arPhoneEt'");
    target.arCodeEt = finder.castView(finder.<View>findRequiredView(source, R.id.ar_code_et, "field 'arCodeEt'"), R.id.ar_code_et, "field 'arCodeEt'");
    target.arPasswordEt = finder.castView(finder.<View>findRequiredView(source, R.id.ar_password_et, "field 'arPasswordEt'"), R.id.ar_password_et, "field 'arPasswordEt'");
    target.arPasswordConfirmEt = finder.castView(finder.<View>findRequiredView(source, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'"), R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.ar_register_tv, "field 'arRegisterTv' and method 'onViewClicked'");
    target.arRegisterTv = finder.castView(view, R.id.ar_register_tv, "field 'arRegisterTv'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap reaches
    // onViewClicked once; that method branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.ar_request_code_tv, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay attached to the views.
    target.arPhoneEt = null;
    target.arCodeEt = null;
    target.arPasswordEt = null;
    target.arPasswordConfirmEt = null;
    target.arRegisterTv = null;
    target.getCode = null;
  }
}
