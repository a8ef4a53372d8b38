/*
 * Looks up the list and refresh views of an AddDriverActivity by resource id, casts them into its
 * fields during bind, and nulls both fields on unbind so the activity stops holding them.
 */
package com.app.quick.shipper.activity.deliver;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.app.quick.R;

public class AddDriverActivity$$ViewBinder<T extends com.app.quick.shipper.activity.deliver.AddDriverActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.list_man, "field 'listMan'");
    target.listMan = (RecyclerView) finder.castView(view, R.id.list_man, "field 'listMan'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.listMan = null;
    target.refreshLayout = null;
  }
}
