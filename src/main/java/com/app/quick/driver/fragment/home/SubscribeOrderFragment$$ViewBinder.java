/*
 * Connects a SubscribeOrderFragment's view fields to the views found in the given source, and
 * clears those fields again on unbind. bind finds each required view by id, casts it to the
 * field's type and stores it on the target. The title_order view gets a click listener that calls
 * the target's onViewClicked. unbind nulls the four view fields but leaves that click listener on
 * its view.
 */
package com.app.quick.driver.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class SubscribeOrderFragment$$ViewBinder<T extends SubscribeOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.image_message, "field 'imageMessage'");
    target.imageMessage = (RelativeLayout) finder.castView(view, R.id.image_message, "field 'imageMessage'");
    view = finder.findRequiredView(source, R.id.title_address, "field 'titleAddress'");
    target.titleAddress = (TextView) finder.castView(view, R.id.title_address, "field 'titleAddress'");
    view = finder.findRequiredView(source, R.id.title_order, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imageMessage = null;
    target.titleAddress = null;
  }
}
