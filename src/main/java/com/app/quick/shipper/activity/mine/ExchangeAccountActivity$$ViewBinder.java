/*
 * Attaches the activity's two text fields and its confirm tap to views found in the source, and
 * detaches the fields on unbind. bind must run before the activity reads wechat or ali, and after
 * unbind both fields are null.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ExchangeAccountActivity$$ViewBinder<T extends ExchangeAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.wechat = finder.castView(finder.<View>findRequiredView(source, R.id.am_wechat_et, "field 'wechat'"), R.id.am_wechat_et, "field 'wechat'");
    target.ali = finder.castView(finder.<View>findRequiredView(source, R.id.am_ali_et, "field 'ali'"), R.id.am_ali_et, "field 'ali'");
    view = finder.findRequiredView(source, R.id.sure_tv, "method 'update'");
    // The debouncing listener suppresses rapid repeat taps before it forwards to update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wechat = null;
    target.ali = null;
  }
}
