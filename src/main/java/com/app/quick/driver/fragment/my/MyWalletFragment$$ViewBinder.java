/*
 * Wires the wallet screen's layout to MyWalletFragment: bind looks up each view by id in the
 * inflated source, stores it in the matching field, and sends clicks from the settings label, the
 * withdraw row and the back button to the single onViewClicked handler. unbind clears the stored
 * references once the view is gone.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MyWalletFragment$$ViewBinder<T extends com.app.quick.driver.fragment.my.MyWalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted description in its message, if the layout has no
    // view with this id, so a renamed id in the layout surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fmw_money_tv, "field 'fmwMoneyTv'");
    target.fmwMoneyTv = finder.castView(view, R.id.fmw_money_tv, "field 'fmwMoneyTv'");
    view = finder.findRequiredView(source, R.id.fmw_crash_ll, "field 'fmwCrashLl' and method 'onViewClicked'");
    target.fmwCrashLl = finder.castView(view, R.id.fmw_crash_ll, "field 'fmwCrashLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fmw_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fmw_recyclerview, "field 'recyclerView'");
    // The back button is found only to attach a listener; it has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding views after they are destroyed; the click
    // listeners stay on the views themselves.
    target.titleTvMessage = null;
    target.titleRight = null;
    target.fmwMoneyTv = null;
    target.fmwCrashLl = null;
    target.recyclerView = null;
  }
}
