/*
 * Binds four views of the comment screen into PingLunActivity's fields and wires two click
 * handlers, then clears those fields again on unbind. ButterKnife runs bind from
 * ButterKnife.bind(this) in the activity's onCreate, and unbind from ButterKnife.unbind(this) in
 * its onDestroy.
 */
package com.app.quick.driver.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.hedgehog.ratingbar.RatingBar;

public class PingLunActivity$$ViewBinder<T extends PingLunActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every id looked up
    // here must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fsm_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.af_content_et, "field 'afContentEt'");
    target.afContentEt = finder.castView(view, R.id.af_content_et, "field 'afContentEt'");
    view = finder.findRequiredView(source, R.id.rat_test, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.rat_test, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.af_sure_tv, "field 'afSureTv' and method 'onViewClicked'");
    target.afSureTv = finder.castView(view, R.id.af_sure_tv, "field 'afSureTv'");
    // The submit view calls the no-argument onViewClicked, which checks the rating and tags before
    // anything is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // The back view calls the View overload instead; the handlers share one name, and the argument
    // list picks the overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.afContentEt = null;
    target.mRatingBar = null;
    target.afSureTv = null;
  }
}
