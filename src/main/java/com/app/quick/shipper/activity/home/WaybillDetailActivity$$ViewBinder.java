/*
 * Binds the views of WaybillDetailActivity to its fields and routes its clicks to the activity's
 * single onClick(View) handler. bind looks up each view in the source by id and casts it into the
 * matching field, and for clickable ids it attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind later sets back to null every field that bind filled. bind must run
 * against the inflated layout before the activity reads any of these fields, and unbind must come
 * after the activity has finished using them.
 */
package com.app.quick.shipper.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

/**
 * The type bound T is WaybillDetailActivity or a subclass, so the binder can write its
 * package-private view fields and call its package-private onClick directly.
 */
public class WaybillDetailActivity$$ViewBinder<T extends WaybillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that also takes a click listener, so the listener is attached to
    // the exact view that was just looked up and cast.
    View view;
    // findRequiredView fails with this description string if the layout has no view with this id,
    // so a missing or renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, and this is shared across all such listeners, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For fields without a click handler, lookup and cast are done in one expression; the cast
    // target type comes from the declared type of the field, such as TextView or LinearLayout.
    target.addressStart = finder.castView(finder.findRequiredView(source, R.id.address_start, "field 'addressStart'"), R.id.address_start, "field 'addressStart'");
    target.addressEnd = finder.castView(finder.findRequiredView(source, R.id.address_end, "field 'addressEnd'"), R.id.address_end, "field 'addressEnd'");
    target.address_length = finder.castView(finder.findRequiredView(source, R.id.address_length, "field 'address_length'"), R.id.address_length, "field 'address_length'");
    target.waybill_car = finder.castView(finder.findRequiredView(source, R.id.waybill_car, "field 'waybill_car'"), R.id.waybill_car, "field 'waybill_car'");
    target.waybill_goods = finder.castView(finder.findRequiredView(source, R.id.waybill_goods, "field 'waybill_goods'"), R.id.waybill_goods, "field 'waybill_goods'");
    target.waybill_time = finder.castView(finder.findRequiredView(source, R.id.waybill_time, "field 'waybill_time'"), R.id.waybill_time, "field 'waybill_time'");
    target.waybill_other = finder.castView(finder.findRequiredView(source, R.id.waybill_other, "field 'waybill_other'"), R.id.waybill_other, "field 'waybill_other'");
    view = finder.findRequiredView(source, R.id.man_head, "field 'man_head' and method 'onClick'");
    target.man_head = finder.castView(view, R.id.man_head, "field 'man_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.driver_name = finder.castView(finder.findRequiredView(source, R.id.driver_name, "field 'driver_name'"), R.id.driver_name, "field 'driver_name'");
    view = finder.findRequiredView(source, R.id.give_evaluate, "field 'give_evaluate' and method 'onClick'");
    target.give_evaluate = finder.castView(view, R.id.give_evaluate, "field 'give_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sure_time = finder.castView(finder.findRequiredView(source, R.id.sure_time, "field 'sure_time'"), R.id.sure_time, "field 'sure_time'");
    target.evaluate_good = finder.castView(finder.findRequiredView(source, R.id.evaluate_good, "field 'evaluate_good'"), R.id.evaluate_good, "field 'evaluate_good'");
    target.deal_number = finder.castView(finder.findRequiredView(source, R.id.deal_number, "field 'deal_number'"), R.id.deal_number, "field 'deal_number'");
    target.menu_number = finder.castView(finder.findRequiredView(source, R.id.menu_number, "field 'menu_number'"), R.id.menu_number, "field 'menu_number'");
    target.menu_time = finder.castView(finder.findRequiredView(source, R.id.menu_time, "field 'menu_time'"), R.id.menu_time, "field 'menu_time'");
    // layoutLesson is a container whose visibility the activity switches when it loads the
    // waybill, hiding the whole distance row at once.
    target.layoutLesson = finder.castView(finder.findRequiredView(source, R.id.layout_lesson, "field 'layoutLesson'"), R.id.layout_lesson, "field 'layoutLesson'");
    target.layout_driver_phone = finder.castView(finder.findRequiredView(source, R.id.layout_driver_phone, "field 'layout_driver_phone'"), R.id.layout_driver_phone, "field 'layout_driver_phone'");
    view = finder.findRequiredView(source, R.id.driver_phone_number, "field 'driver_phone_number' and method 'onClick'");
    target.driver_phone_number = finder.castView(view, R.id.driver_phone_number, "field 'driver_phone_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressStartDetail = finder.castView(finder.findRequiredView(source, R.id.address_start_detail, "field 'addressStartDetail'"), R.id.address_start_detail, "field 'addressStartDetail'");
    target.addressEndDetail = finder.castView(finder.findRequiredView(source, R.id.address_end_detail, "field 'addressEndDetail'"), R.id.address_end_detail, "field 'addressEndDetail'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    // Click-only bindings follow: these ids get a listener but no field, so the activity can't
    // reach these views and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.address_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on layout_content, and on driver_phone_number above, reach onClick but match no case
    // in its switch, so they currently have no effect.
    view = finder.findRequiredView(source, R.id.layout_content, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled, in the same set that bind assigned; the listeners stay
   * on the views and go away together with the view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.titleRight = null;
    target.addressStart = null;
    target.addressEnd = null;
    target.address_length = null;
    target.waybill_car = null;
    target.waybill_goods = null;
    target.waybill_time = null;
    target.waybill_other = null;
    target.man_head = null;
    target.driver_name = null;
    target.give_evaluate = null;
    target.sure_time = null;
    target.evaluate_good = null;
    target.deal_number = null;
    target.menu_number = null;
    target.menu_time = null;
    target.layoutLesson = null;
    target.layout_driver_phone = null;
    target.driver_phone_number = null;
    target.addressStartDetail = null;
    target.addressEndDetail = null;
    target.tvPrice = null;
    target.tvOrderTime = null;
  }
}
