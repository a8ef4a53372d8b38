/*
 * Connects the password-change layout to UpdatePassWordFragment: bind finds the title, the three
 * password inputs and the submit button by id, stores them in the fragment's fields, and routes
 * clicks on the submit and back buttons to onViewClicked. unbind releases those references when
 * the view is torn down.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class UpdatePassWordFragment$$ViewBinder<T extends com.app.quick.driver.fragment.my.UpdatePassWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, naming the field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.fup_old_password_et, "field 'fupOldPasswordEt'");
    target.fupOldPasswordEt = finder.castView(view, R.id.fup_old_password_et, "field 'fupOldPasswordEt'");
    view = finder.findRequiredView(source, R.id.fup_password_et, "field 'fupPasswordEt'");
    target.fupPasswordEt = finder.castView(view, R.id.fup_password_et, "field 'fupPasswordEt'");
    view = finder.findRequiredView(source, R.id.fup_password_confirm_et, "field 'fupPasswordConfirmEt'");
    target.fupPasswordConfirmEt = finder.castView(view, R.id.fup_password_confirm_et, "field 'fupPasswordConfirmEt'");
    view = finder.findRequiredView(source, R.id.fup_register_tv, "field 'fupRegisterTv' and method 'onViewClicked'");
    target.fupRegisterTv = finder.castView(view, R.id.fup_register_tv, "field 'fupRegisterTv'");
    // The debouncing listener drops rapid repeated taps, which adds to the fragment disabling the
    // button while a request is in flight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; there is no field for the back button.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the fragment from retaining destroyed views.
    target.titleTvMessage = null;
    target.fupOldPasswordEt = null;
    target.fupPasswordEt = null;
    target.fupPasswordConfirmEt = null;
    target.fupRegisterTv = null;
  }
}
