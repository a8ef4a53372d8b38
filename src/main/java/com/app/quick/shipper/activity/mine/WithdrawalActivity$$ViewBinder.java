/*
 * Wires WithdrawalActivity's views to its fields and click handler. bind looks up each required
 * view by id in the source and casts it into the matching target field. Clicks on the title
 * button, the confirm button and the fill-all button all go to the one onClick method. unbind
 * later clears the five view fields so the activity stops holding them.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class WithdrawalActivity$$ViewBinder<T extends com.app.quick.shipper.activity.mine.WithdrawalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so it is looked up once and kept in view for
    // the listener set below.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    // The debouncing listener forwards taps to doClick and collapses rapid repeated taps, so
    // onClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money = finder.castView(finder.findRequiredView(source, R.id.aw_money_et, "field 'money'"), R.id.aw_money_et, "field 'money'");
    target.groupPay = finder.castView(finder.findRequiredView(source, R.id.group_pay, "field 'groupPay'"), R.id.group_pay, "field 'groupPay'");
    target.aliPay = finder.castView(finder.findRequiredView(source, R.id.ali_pay, "field 'aliPay'"), R.id.ali_pay, "field 'aliPay'");
    target.wechatPay = finder.castView(finder.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay'"), R.id.wechat_pay, "field 'wechatPay'");
    // These two views are only click sources with no field on the target, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.sure_charge_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_right = null;
    target.money = null;
    target.groupPay = null;
    target.aliPay = null;
    target.wechatPay = null;
  }
}
