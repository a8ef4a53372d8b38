/*
 * Binds the report fragment's title, content and phone views by id and sends taps on the back and
 * submit controls to the fragment's shared onViewClicked. Each lookup uses findRequiredView, so a
 * layout missing one of these ids fails here at bind time instead of later through a null field.
 * unbind clears the three fields.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class JuBaoFragment$$ViewBinder<T extends JuBaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.af_content_et, "field 'afContentEt'");
    target.afContentEt = finder.castView(view, R.id.af_content_et, "field 'afContentEt'");
    // afPhoneEt is declared as ClearEditText in the fragment. castView's generic return lets the
    // same call assign it to that type.
    view = finder.findRequiredView(source, R.id.af_phone_et, "field 'afPhoneEt'");
    target.afPhoneEt = finder.castView(view, R.id.af_phone_et, "field 'afPhoneEt'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // Both click sources share one handler, which tells them apart by view id;
    // DebouncingOnClickListener drops repeat taps that come before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.al_accent_login_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTvMessage = null;
    target.afContentEt = null;
    target.afPhoneEt = null;
  }
}
