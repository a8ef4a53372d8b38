/*
 * Wires CityActivity's search box, city list and province label to their layout views on bind, and
 * clears those same fields on unbind, so the activity reaches its views through plain fields.
 */
package com.app.quick.shipper.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;

import com.app.quick.R;

public class CityActivity$$ViewBinder<T extends com.app.quick.shipper.activity.deliver.CityActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up by id as required and then cast to the field's declared type; the
        // quoted field name labels any failure.
        view = finder.findRequiredView(source, R.id.ac_search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.ac_search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.ac_city_list, "field 'cityList'");
        target.cityList = finder.castView(view, R.id.ac_city_list, "field 'cityList'");
        view = finder.findRequiredView(source, R.id.ac_province_tv, "field 'provinceTv'");
        target.provinceTv = finder.castView(view, R.id.ac_province_tv, "field 'provinceTv'");
    }

    @Override
    public void unbind(T target) {
        target.searchEt = null;
        target.cityList = null;
        target.provinceTv = null;
    }
}
