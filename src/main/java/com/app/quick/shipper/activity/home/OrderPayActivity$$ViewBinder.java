/*
 * Wires the pay screen's views and clicks into an OrderPayActivity. bind looks up each required
 * view in the source, casts it into the matching field of the target, and gives every clickable
 * view a listener that forwards to the one onViewClicked method, which then branches on the view
 * id. unbind clears the same ten fields so the target no longer holds those views. bind must run
 * before any of these fields are read.
 */
package com.app.quick.shipper.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title_right is both stored in a field and given a click handler, so it is looked up once and
    // reused for both steps through the local view variable.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so rapid taps on any of these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manTime = finder.castView(finder.findRequiredView(source, R.id.man_time, "field 'manTime'"), R.id.man_time, "field 'manTime'");
    target.addressStart = finder.castView(finder.findRequiredView(source, R.id.address_start, "field 'addressStart'"), R.id.address_start, "field 'addressStart'");
    target.addressStartDetail = finder.castView(finder.findRequiredView(source, R.id.address_start_detail, "field 'addressStartDetail'"), R.id.address_start_detail, "field 'addressStartDetail'");
    target.addressEnd = finder.castView(finder.findRequiredView(source, R.id.address_end, "field 'addressEnd'"), R.id.address_end, "field 'addressEnd'");
    target.addressEndDetail = finder.castView(finder.findRequiredView(source, R.id.address_end_detail, "field 'addressEndDetail'"), R.id.address_end_detail, "field 'addressEndDetail'");
    target.imageWechat = finder.castView(finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'"), R.id.image_wechat, "field 'imageWechat'");
    target.imageZfb = finder.castView(finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'"), R.id.image_zfb, "field 'imageZfb'");
    target.imageUnderline = finder.castView(finder.findRequiredView(source, R.id.image_underline, "field 'imageUnderline'"), R.id.image_underline, "field 'imageUnderline'");
    target.orderPrice = finder.castView(finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'"), R.id.order_price, "field 'orderPrice'");
    // The three payment rows and the confirm button have no field; they are looked up only to
    // attach the listener, and a missing id makes findRequiredView throw here rather than later.
    view = finder.findRequiredView(source, R.id.layout_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_zfb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_underline, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titleRight = null;
    target.manTime = null;
    target.addressStart = null;
    target.addressStartDetail = null;
    target.addressEnd = null;
    target.addressEndDetail = null;
    target.imageWechat = null;
    target.imageZfb = null;
    target.imageUnderline = null;
    target.orderPrice = null;
  }
}
