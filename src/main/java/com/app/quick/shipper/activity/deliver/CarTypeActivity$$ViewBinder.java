/*
 * Connects CarTypeActivity's annotated fields and click handler to its inflated layout. bind looks
 * up each required view by id from the source and casts it into the matching target field. It
 * gives title2, title3 and button_check_type a debouncing listener that forwards to onItemClicked.
 * unbind sets the six view fields back to null so the target stops holding views. bind must run
 * before the activity touches these fields, since initCar dereferences them.
 */
package com.app.quick.shipper.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class CarTypeActivity$$ViewBinder<T extends CarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.fcm_rv1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.fcm_rv1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.fcm_rv2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.fcm_rv2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.edit2_et, "field 'edit2Et'");
    target.edit2Et = finder.castView(view, R.id.edit2_et, "field 'edit2Et'");
    view = finder.findRequiredView(source, R.id.edit1_et, "field 'edit1Et'");
    target.edit1Et = finder.castView(view, R.id.edit1_et, "field 'edit1Et'");
    view = finder.findRequiredView(source, R.id.title3, "field 'title3' and method 'onItemClicked'");
    target.title3 = finder.castView(view, R.id.title3, "field 'title3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title2, "field 'title2' and method 'onItemClicked'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    // This view has no field, so only its listener is attached and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.button_check_type, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.edit2Et = null;
    target.edit1Et = null;
    target.title3 = null;
    target.title2 = null;
  }
}
