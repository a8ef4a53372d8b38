/*
 * Wires SuccessCodeActivity's two fields to the views with ids tv_code and web_view found in the
 * given source, then clears those fields again on unbind.
 */
package com.app.quick.driver.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.app.quick.R;

public class SuccessCodeActivity$$ViewBinder<T extends SuccessCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Only the field references are nulled; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvCode = null;
    target.webView = null;
  }
}
