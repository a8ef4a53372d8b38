/*
 * Binds the phone-change fragment's views. For each id it looks up the required view in the source
 * and casts it into the matching field on the target. The request-code, register and back views
 * also get a debouncing click listener that forwards to target.onViewClicked. unbind later clears
 * the six field references.
 */
package com.app.quick.driver.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class UpdatePhoneFragment$$ViewBinder<T extends UpdatePhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.fup_phone_et, "field 'fupPhoneEt'");
    target.fupPhoneEt = finder.castView(view, R.id.fup_phone_et, "field 'fupPhoneEt'");
    view = finder.findRequiredView(source, R.id.fup_code_et, "field 'fupCodeEt'");
    target.fupCodeEt = finder.castView(view, R.id.fup_code_et, "field 'fupCodeEt'");
    // The description names both the field and the handler method, so a missing view reports both
    // uses in its error.
    view = finder.findRequiredView(source, R.id.fup_request_code_tv, "field 'fupRequestCodeTv' and method 'onViewClicked'");
    target.fupRequestCodeTv = finder.castView(view, R.id.fup_request_code_tv, "field 'fupRequestCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fup_register_tv, "field 'fupRegisterTv' and method 'onViewClicked'");
    target.fupRegisterTv = finder.castView(view, R.id.fup_register_tv, "field 'fupRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fup_phone_tv, "field 'fupPhoneTv'");
    target.fupPhoneTv = finder.castView(view, R.id.fup_phone_tv, "field 'fupPhoneTv'");
    // The back view gets only a click listener and no field, so unbind has nothing of its own to
    // clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This clears only the fields. The listeners set in bind stay on the view objects themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleTvMessage = null;
    target.fupPhoneEt = null;
    target.fupCodeEt = null;
    target.fupRequestCodeTv = null;
    target.fupRegisterTv = null;
    target.fupPhoneTv = null;
  }
}
