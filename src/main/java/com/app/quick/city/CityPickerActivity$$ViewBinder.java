/*
 * Looks up the required R.id.indexableLayout view in the source, casts it, and stores it in the
 * activity's indexableLayout field. unbind clears that field again.
 */
package com.app.quick.city;

import android.view.View;

import butterknife.ButterKnife;

import com.app.quick.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CityPickerActivity$$ViewBinder<T extends CityPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indexableLayout, "field 'indexableLayout'");
    target.indexableLayout = finder.castView(view, R.id.indexableLayout, "field 'indexableLayout'");
  }

  @Override public void unbind(T target) {
    target.indexableLayout = null;
  }
}
