/*
 * Connects a pay-password reset screen's layout to its activity: bind looks up each required view
 * by ID, stores the request-code, phone, code and two password views in the target's fields, and
 * routes clicks on the request-code and register views to the target's single onClick. Unbind
 * later clears those field references.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ForgetPayPasswordActivity$$ViewBinder<T extends ForgetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and its click listener; the description string names what
    // failed if the layout lacks this ID.
    view = finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.ar_request_code_tv, "field 'getCode'");
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minePhone = finder.castView(finder.<View>findRequiredView(source, R.id.ar_phone_et, "field 'minePhone'"), R.id.ar_phone_et, "field 'minePhone'");
    target.code = finder.castView(finder.<View>findRequiredView(source, R.id.ar_code_et, "field 'code'"), R.id.ar_code_et, "field 'code'");
    target.password = finder.castView(finder.<View>findRequiredView(source, R.id.ar_password_et, "field 'password'"), R.id.ar_password_et, "field 'password'");
    target.passwordAgain = finder.castView(finder.<View>findRequiredView(source, R.id.ar_password_confirm_et, "field 'passwordAgain'"), R.id.ar_password_confirm_et, "field 'passwordAgain'");
    // This view only gets a listener and is never stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ar_register_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are nulled; listeners attached in bind stay on the views.
    target.getCode = null;
    target.minePhone = null;
    target.code = null;
    target.password = null;
    target.passwordAgain = null;
  }
}
