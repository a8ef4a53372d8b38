/*
 * Connects DriverLoginActivity to its layout: each step finds a required view by id, casts it into
 * the matching field, and for clickable views installs a debouncing listener that forwards the
 * click to one of the activity's onViewClicked overloads. unbind nulls the eleven fields and
 * leaves the listeners in place.
 */
package com.app.quick.driver.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class DriverLoginActivity$$ViewBinder<T extends DriverLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // every id listed here; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.sliding_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.al_accent_phone_et, "field 'alAccentPhoneEt'");
    target.alAccentPhoneEt = finder.castView(view, R.id.al_accent_phone_et, "field 'alAccentPhoneEt'");
    view = finder.findRequiredView(source, R.id.al_accent_pwd_et, "field 'alAccentPwdEt'");
    target.alAccentPwdEt = finder.castView(view, R.id.al_accent_pwd_et, "field 'alAccentPwdEt'");
    view = finder.findRequiredView(source, R.id.al_accent_lyt, "field 'alAccentLyt'");
    target.alAccentLyt = finder.castView(view, R.id.al_accent_lyt, "field 'alAccentLyt'");
    view = finder.findRequiredView(source, R.id.al_fast_phone_et, "field 'alFastPhoneEt'");
    target.alFastPhoneEt = finder.castView(view, R.id.al_fast_phone_et, "field 'alFastPhoneEt'");
    view = finder.findRequiredView(source, R.id.al_fast_code_et, "field 'alFastCodeEt'");
    target.alFastCodeEt = finder.castView(view, R.id.al_fast_code_et, "field 'alFastCodeEt'");
    view = finder.findRequiredView(source, R.id.al_fast_lyt, "field 'alFastLyt'");
    target.alFastLyt = finder.castView(view, R.id.al_fast_lyt, "field 'alFastLyt'");
    view = finder.findRequiredView(source, R.id.al_accent_login_tv, "field 'alAccentLoginTv' and method 'onViewClicked'");
    target.alAccentLoginTv = finder.castView(view, R.id.al_accent_login_tv, "field 'alAccentLoginTv'");
    // DebouncingOnClickListener ignores a further click arriving right after one it handled, which
    // limits repeated requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked(View) can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Both login buttons and the code button share the View-taking handler, which tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.al_fast_login_tv, "field 'alFastLoginTv' and method 'onViewClicked'");
    target.alFastLoginTv = finder.castView(view, R.id.al_fast_login_tv, "field 'alFastLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.al_fast_request_code_tv, "field 'alFastRequestCodeTv' and method 'onViewClicked'");
    target.alFastRequestCodeTv = finder.castView(view, R.id.al_fast_request_code_tv, "field 'alFastRequestCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button alone calls the no-argument overload, which just finishes the activity.
        target.onViewClicked();
      }
    });
    // The al_register_tv and al_pwd_tv views get a listener but no field, so the activity cannot
    // reach them afterwards.
    view = finder.findRequiredView(source, R.id.al_register_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.al_pwd_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the fields stay null until bind runs again, so code touching them in between must
   * expect null.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.alAccentPhoneEt = null;
    target.alAccentPwdEt = null;
    target.alAccentLyt = null;
    target.alFastPhoneEt = null;
    target.alFastCodeEt = null;
    target.alFastLyt = null;
    target.alAccentLoginTv = null;
    target.alFastLoginTv = null;
    target.alFastRequestCodeTv = null;
    target.actionbarBack = null;
  }
}
