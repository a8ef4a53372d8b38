/*
 * Binds the driver home fragment's views. The list, refresh layout and message badge are cast into
 * target fields. The message icon and order title get only debouncing click listeners that forward
 * to target.onViewClicked. unbind nulls the three fields again.
 */
package com.app.quick.driver.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class FreeOrderFragment$$ViewBinder<T extends FreeOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.message_number, "field 'messageNumber'");
    target.messageNumber = finder.castView(view, R.id.message_number, "field 'messageNumber'");
    // The message icon has no field, so its description names only the handler method.
    view = finder.findRequiredView(source, R.id.image_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the message icon, the order title is bound only for its click handler.
    view = finder.findRequiredView(source, R.id.title_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared. The listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.messageNumber = null;
  }
}
