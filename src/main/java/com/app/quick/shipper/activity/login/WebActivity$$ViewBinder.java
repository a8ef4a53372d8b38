/*
 * Binds the WebView field of WebActivity from the layout by id and clears it on unbind; binding
 * fails if the id is missing.
 */
package com.app.quick.shipper.activity.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.app.quick.R;

public class WebActivity$$ViewBinder<T extends com.app.quick.shipper.activity.login.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.webView = finder.castView(finder.findRequiredView(source, R.id.aw_web, "field 'webView'"), R.id.aw_web, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
