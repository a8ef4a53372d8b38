/*
 * Binds WithdrawalSuccessActivity's two text views by id and sends taps on the title button to
 * success() through a debouncing listener. unbind clears both fields.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class WithdrawalSuccessActivity$$ViewBinder<T extends com.app.quick.shipper.activity.mine.WithdrawalSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.pay_mode = finder.castView(finder.findRequiredView(source, R.id.pay_mode, "field 'pay_mode'"), R.id.pay_mode, "field 'pay_mode'");
    // title_right is both a field and a click source, so one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'success'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.success();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pay_mode = null;
    target.title_right = null;
  }
}
