/*
 * Finds the map view and the address text view by id in the given source and stores them in the
 * activity's fields. Each lookup is required, so a layout missing either id fails at bind time.
 */
package com.app.quick.shipper.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.quick.R;
import com.baidu.mapapi.map.MapView;

public class DriverLocationActivity$$ViewBinder<T extends DriverLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driver_location, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.driver_location, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.driver_location_now, "field 'driverNow'");
    target.driverNow = finder.castView(view, R.id.driver_location_now, "field 'driverNow'");
  }

  /**
   * Only drops the two references; nothing here stops or destroys the map view.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.driverNow = null;
  }
}
