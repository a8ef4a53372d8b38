/*
 * Finds the required recycler_view by id, casts it and stores it in the target's recyclerView
 * field; unbind sets that field back to null. No click handlers are attached.
 */
package com.app.quick.shipper.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.app.quick.R;

public class CouponOVerActivity$$ViewBinder<T extends CouponOVerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
