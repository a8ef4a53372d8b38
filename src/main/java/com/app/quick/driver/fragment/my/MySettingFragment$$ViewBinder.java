/*
 * Binds the settings layout to MySettingFragment. The title text and the location switch image are
 * stored in fields, and four views (the switch, back, ffm_item_1 and ffm_sure_tv) get debouncing
 * listeners that all call the target's onViewClicked. unbind nulls just the two fields.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MySettingFragment$$ViewBinder<T extends MySettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // The switch is both a field, so its image can be set, and a click source routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.location_switch, "field 'location_switch' and method 'onViewClicked'");
    target.location_switch = finder.castView(view, R.id.location_switch, "field 'location_switch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on are click-only and are looked up solely to attach the listener.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ffm_item_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ffm_sure_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must clear exactly the fields assigned in bind, since the click-only views hold no fields.
   */
  @Override
  public void unbind(T target) {
    target.titleTvMessage = null;
    target.location_switch = null;
  }
}
