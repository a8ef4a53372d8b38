/*
 * Binds the registration screen's views and click handling onto a RegisterActivity instance, then
 * releases them again. bind looks up each required view in the source, casts it to its widget type
 * and stores it in the target's field. It also wires five clickable views to the same
 * onViewClicked method on the target, where the view's id selects the action. unbind clears the
 * fields that bind assigned.
 */
package com.app.quick.driver.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.ClearEditText;

public class RegisterActivity$$ViewBinder<T extends com.app.quick.driver.activity.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and each listener attaches to the view
    // found just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field or method in that failure message.
    view = (View) finder.findRequiredView(source, R.id.ar_phone_et, "field 'arPhoneEt'");
    target.arPhoneEt = (ClearEditText) finder.castView(view, R.id.ar_phone_et, "field 'arPhoneEt'");
    view = (View) finder.findRequiredView(source, R.id.ar_code_et, "field 'arCodeEt'");
    target.arCodeEt = (ClearEditText) finder.castView(view, R.id.ar_code_et, "field 'arCodeEt'");
    view = (View) finder.findRequiredView(source, R.id.ar_password_et, "field 'arPasswordEt'");
    target.arPasswordEt = (ClearEditText) finder.castView(view, R.id.ar_password_et, "field 'arPasswordEt'");
    view = (View) finder.findRequiredView(source, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
    target.arPasswordConfirmEt = (ClearEditText) finder.castView(view, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
    view = (View) finder.findRequiredView(source, R.id.ar_tjm_et, "field 'arTjmEt'");
    target.arTjmEt = (ClearEditText) finder.castView(view, R.id.ar_tjm_et, "field 'arTjmEt'");
    // The agreement checkbox is both a stored field and a click source, so a tap toggles it and
    // also calls onViewClicked with this view.
    view = (View) finder.findRequiredView(source, R.id.ar_agree_img, "field 'arAgreeImg' and method 'onViewClicked'");
    target.arAgreeImg = (CheckBox) finder.castView(view, R.id.ar_agree_img, "field 'arAgreeImg'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on a button calls doClick
    // and onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ar_protocol_tv, "field 'arProtocolTv' and method 'onViewClicked'");
    target.arProtocolTv = (TextView) finder.castView(view, R.id.ar_protocol_tv, "field 'arProtocolTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ar_register_tv, "field 'arRegisterTv' and method 'onViewClicked'");
    target.arRegisterTv = (TextView) finder.castView(view, R.id.ar_register_tv, "field 'arRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'arRequestCodeTv' and method 'onViewClicked'");
    target.arRequestCodeTv = (TextView) finder.castView(view, R.id.ar_request_code_tv, "field 'arRequestCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The back button gets only a click listener, so the activity keeps no field for it and unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.arPhoneEt = null;
    target.arCodeEt = null;
    target.arPasswordEt = null;
    target.arPasswordConfirmEt = null;
    target.arTjmEt = null;
    target.arAgreeImg = null;
    target.arProtocolTv = null;
    target.arRegisterTv = null;
    target.arRequestCodeTv = null;
  }
}
