/*
 * Binds the search box, city list, province label and the 'all' label of an AreaActivity into its
 * fields, wires clicks on the 'all' label to provinceAll, and clears the fields on unbind.
 */
package com.app.quick.shipper.activity.deliver;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.ClearEditText;

public class AreaActivity$$ViewBinder<T extends com.app.quick.shipper.activity.deliver.AreaActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_search_et, "field 'searchEt'");
    target.searchEt = (ClearEditText) finder.castView(view, R.id.ac_search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.ac_city_list, "field 'cityList'");
    target.cityList = (ListView) finder.castView(view, R.id.ac_city_list, "field 'cityList'");
    view = finder.findRequiredView(source, R.id.ac_province_tv, "field 'provinceTv'");
    target.provinceTv = (TextView) finder.castView(view, R.id.ac_province_tv, "field 'provinceTv'");
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = finder.findRequiredView(source, R.id.area_all, "field 'area_all' and method 'provinceAll'");
    target.area_all = (TextView) finder.castView(view, R.id.area_all, "field 'area_all'");
    // DebouncingOnClickListener ignores a further click that arrives before its posted reset runs,
    // so a quick double tap calls provinceAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.provinceAll();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are released here; the click listener set during bind remains on
    // the view.
    target.searchEt = null;
    target.cityList = null;
    target.provinceTv = null;
    target.area_all = null;
  }
}
