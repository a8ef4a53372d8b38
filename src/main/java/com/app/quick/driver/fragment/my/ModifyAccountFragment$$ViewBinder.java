/*
 * Binds the account-edit fragment's title, its right-hand title control and its two text inputs.
 * Clicks from the back button, the right-hand control and the confirm control all go to the
 * fragment's onViewClicked. The right-hand control is both a field and a click source, so one
 * lookup is used to cast it and to attach its listener. unbind clears the four fields.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ModifyAccountFragment$$ViewBinder<T extends ModifyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // The description names both uses, so the error raised for a missing view mentions the field
    // and the method.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs are only bound as fields; they have no listeners because the fragment reads
    // them when confirm is tapped.
    view = finder.findRequiredView(source, R.id.fma_zfb_et, "field 'fmaZfbEt'");
    target.fmaZfbEt = finder.castView(view, R.id.fma_zfb_et, "field 'fmaZfbEt'");
    view = finder.findRequiredView(source, R.id.fma_wx_et, "field 'fmaWxEt'");
    target.fmaWxEt = finder.castView(view, R.id.fma_wx_et, "field 'fmaWxEt'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm control is bound only for its click, so it gets no field in the fragment.
    view = finder.findRequiredView(source, R.id.fma_sure_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so none of them point to a destroyed view.
    target.titleTvMessage = null;
    target.titleRight = null;
    target.fmaZfbEt = null;
    target.fmaWxEt = null;
  }
}
