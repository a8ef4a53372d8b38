/*
 * Binds ProvinceActivity's search box and province list to their layout views and nulls both
 * fields on unbind.
 */
package com.app.quick.shipper.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;

import com.app.quick.R;

public class ProvinceActivity$$ViewBinder<T extends com.app.quick.shipper.activity.deliver.ProvinceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, and castView
        // casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.ap_search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.ap_search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.ap_province_list, "field 'provinceList'");
        target.provinceList = finder.castView(view, R.id.ap_province_list, "field 'provinceList'");
    }

    @Override
    public void unbind(T target) {
        target.searchEt = null;
        target.provinceList = null;
    }
}
