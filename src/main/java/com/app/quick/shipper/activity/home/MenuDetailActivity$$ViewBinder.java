/*
 * Binds MenuDetailActivity's view fields and click handler to views found in `source`, and clears
 * those fields again. `bind` finds each id, casts the view to the field's declared type and
 * assigns it straight onto the target. Two ids, `sure_menu` and `item_call`, also get a debouncing
 * click listener that forwards the click to the activity's `onClick`. `unbind` nulls the same
 * fourteen fields so the activity stops holding the views; `item_call` has no field, so there is
 * nothing of it to clear.
 */
package com.app.quick.shipper.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

/**
 * The bound `T` accepts the activity or any subclass; the fields it writes must be visible from
 * this package because they are assigned directly, not through setters.
 */
public class MenuDetailActivity$$ViewBinder<T extends MenuDetailActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused only for the two ids that need a listener; the other lookups are done inline.
		View view;
		// `findRequiredView` throws when the id is absent from `source`, putting this description
		// in the error, so the layout must contain every id listed here.
		view = finder.findRequiredView(source, R.id.sure_menu, "field 'sureMenu' and method 'onClick'");
		// `castView` casts to the field's type (`TextView` here) and fails with this description
		// if the view is of another type.
		target.sureMenu = finder.castView(view, R.id.sure_menu, "field 'sureMenu'");
		// The debouncing listener ignores a click that comes before the previous click's re-enable
		// has run, so a quick double tap reaches `onClick` once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		// Each remaining field is found and cast in one expression; none of these views gets a
		// listener.
		target.addressStart = finder.castView(finder.findRequiredView(source, R.id.address_start, "field 'addressStart'"), R.id.address_start, "field 'addressStart'");
		target.addressEnd = finder.castView(finder.findRequiredView(source, R.id.address_end, "field 'addressEnd'"), R.id.address_end, "field 'addressEnd'");
		target.see_number = finder.castView(finder.findRequiredView(source, R.id.see_number, "field 'see_number'"), R.id.see_number, "field 'see_number'");
		target.imageCar = finder.castView(finder.findRequiredView(source, R.id.image_car, "field 'imageCar'"), R.id.image_car, "field 'imageCar'");
		target.layoutImage = finder.castView(finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'"), R.id.layout_image, "field 'layoutImage'");
		target.menu_time = finder.castView(finder.findRequiredView(source, R.id.menu_time, "field 'menu_time'"), R.id.menu_time, "field 'menu_time'");
		target.address_start_detail = finder.castView(finder.findRequiredView(source, R.id.address_start_detail, "field 'address_start_detail'"), R.id.address_start_detail, "field 'address_start_detail'");
		target.address_end_detail = finder.castView(finder.findRequiredView(source, R.id.address_end_detail, "field 'address_end_detail'"), R.id.address_end_detail, "field 'address_end_detail'");
		target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
		target.man_head = finder.castView(finder.findRequiredView(source, R.id.man_head, "field 'man_head'"), R.id.man_head, "field 'man_head'");
		target.driver_name = finder.castView(finder.findRequiredView(source, R.id.driver_name, "field 'driver_name'"), R.id.driver_name, "field 'driver_name'");
		target.evaluate_good = finder.castView(finder.findRequiredView(source, R.id.evaluate_good, "field 'evaluate_good'"), R.id.evaluate_good, "field 'evaluate_good'");
		target.deal_number = finder.castView(finder.findRequiredView(source, R.id.deal_number, "field 'deal_number'"), R.id.deal_number, "field 'deal_number'");
		// `item_call` is bound for clicks only, so its description names just the method.
		view = finder.findRequiredView(source, R.id.item_call, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Clears only the fields that `bind` assigned; the listeners stay on the views.
	 */
	@Override
	public void unbind(T target) {
		target.sureMenu = null;
		target.addressStart = null;
		target.addressEnd = null;
		target.see_number = null;
		target.imageCar = null;
		target.layoutImage = null;
		target.menu_time = null;
		target.address_start_detail = null;
		target.address_end_detail = null;
		target.tv_price = null;
		target.man_head = null;
		target.driver_name = null;
		target.evaluate_good = null;
		target.deal_number = null;
	}
}
