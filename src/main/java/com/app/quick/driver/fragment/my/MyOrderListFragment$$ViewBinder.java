/*
 * Binds the order-list fragment's views and click handlers, assigning each required view found in
 * the source to the matching field on the fragment. `bind` attaches click listeners to the three
 * filter labels and the back button, then routes them into the fragment's two `onViewClicked`
 * overloads. `unbind` clears the view fields again.
 */
package com.app.quick.driver.fragment.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.XRefreshLayout;

/**
 * Generic over `T` so a subclass of `MyOrderListFragment` can reuse the binder; the fragment
 * reaches it through `ButterKnife.bind(this, view)` and `ButterKnife.unbind(this)`.
 */
public class MyOrderListFragment$$ViewBinder<T extends MyOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws when the id is absent from the source view, and the quoted
    // description names the field in that error. A layout missing any of these ids fails here at
    // bind time, not later at first use.
    view = finder.findRequiredView(source, R.id.fmo_refresh_lyt, "field 'refreshLyt'");
    target.refreshLyt = finder.castView(view, R.id.fmo_refresh_lyt, "field 'refreshLyt'");
    view = finder.findRequiredView(source, R.id.fmo_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fmo_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fmo_filter_1_ll, "field 'fhFilter1Ll'");
    target.fhFilter1Ll = finder.castView(view, R.id.fmo_filter_1_ll, "field 'fhFilter1Ll'");
    // The filter label's view is both stored in the field and given a listener. The shared `view`
    // variable is reused, so the listener must be set before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.fmo_filter_1_tv, "field 'fhFilter1Tv' and method 'onViewClicked'");
    target.fhFilter1Tv = finder.castView(view, R.id.fmo_filter_1_tv, "field 'fhFilter1Tv'");
    // `DebouncingOnClickListener` drops rapid repeat clicks, so a double tap opens the date picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fmo_filter_2_ll, "field 'fhFilter2Ll'");
    target.fhFilter2Ll = finder.castView(view, R.id.fmo_filter_2_ll, "field 'fhFilter2Ll'");
    view = finder.findRequiredView(source, R.id.fmo_filter_2_tv, "field 'fhFilter2Tv' and method 'onViewClicked'");
    target.fhFilter2Tv = finder.castView(view, R.id.fmo_filter_2_tv, "field 'fhFilter2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fmo_filter_3_ll, "field 'fhFilter3Ll'");
    target.fhFilter3Ll = finder.castView(view, R.id.fmo_filter_3_ll, "field 'fhFilter3Ll'");
    view = finder.findRequiredView(source, R.id.fmo_filter_3_tv, "field 'fhFilter3Tv' and method 'onViewClicked'");
    target.fhFilter3Tv = finder.castView(view, R.id.fmo_filter_3_tv, "field 'fhFilter3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // The back button is only looked up for its click handler and is never stored in a field, so
    // `unbind` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; listeners set in `bind` stay on the views until those views are
    // discarded.
    target.refreshLyt = null;
    target.recyclerView = null;
    target.fhFilter1Ll = null;
    target.fhFilter1Tv = null;
    target.fhFilter2Ll = null;
    target.fhFilter2Tv = null;
    target.fhFilter3Ll = null;
    target.fhFilter3Tv = null;
    target.titleTvMessage = null;
  }
}
