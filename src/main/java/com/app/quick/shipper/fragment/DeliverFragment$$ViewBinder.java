/*
 * Connects a DeliverFragment to its inflated layout. bind looks up each view by resource id in
 * source through the Finder, casts it to the field's declared type and stores it on the target,
 * then attaches click listeners that forward to the fragment's handlers. unbind clears the same
 * fields again. bind must run after the layout exists and before the fragment reads any bound
 * field, and unbind runs once the view is torn down. findRequiredView fails when an id is absent,
 * so the layout must contain every id listed here.
 */
package com.app.quick.shipper.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

/**
 * The type parameter lets one binder serve DeliverFragment or a subclass, with target typed as
 * that class so its package-private fields can be assigned.
 */
public class DeliverFragment$$ViewBinder<T extends DeliverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener captures only target, never this
    // variable, so reassigning it later does not change earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'title_message'");
    target.title_message = finder.castView(view, R.id.title_tv_message, "field 'title_message'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.actionbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'text_type'");
    target.text_type = finder.castView(view, R.id.text_type, "field 'text_type'");
    // The description names both the field and the method, so an error for a missing view reports
    // every use of this id.
    view = finder.findRequiredView(source, R.id.height_volume, "field 'heightVolume' and method 'onClick'");
    target.heightVolume = finder.castView(view, R.id.height_volume, "field 'heightVolume'");
    // DebouncingOnClickListener guards against repeated taps in quick succession, then passes the
    // clicked view on. onClick switches on that view's id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings follow; these views take no listener here.
    view = finder.findRequiredView(source, R.id.layout_quan, "field 'layoutQuan'");
    target.layoutQuan = finder.castView(view, R.id.layout_quan, "field 'layoutQuan'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.edit_address_start, "field 'editAddressStart'");
    target.editAddressStart = finder.castView(view, R.id.edit_address_start, "field 'editAddressStart'");
    view = finder.findRequiredView(source, R.id.edit_address_end, "field 'editAddressEnd'");
    target.editAddressEnd = finder.castView(view, R.id.edit_address_end, "field 'editAddressEnd'");
    view = finder.findRequiredView(source, R.id.edit_member, "field 'editMember'");
    target.editMember = finder.castView(view, R.id.edit_member, "field 'editMember'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.text_coupon, "field 'textCoupon'");
    target.textCoupon = finder.castView(view, R.id.text_coupon, "field 'textCoupon'");
    view = finder.findRequiredView(source, R.id.tv_str, "field 'tvStr'");
    target.tvStr = finder.castView(view, R.id.tv_str, "field 'tvStr'");
    view = finder.findRequiredView(source, R.id.text_go_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_go_time, "field 'text_time'");
    // The three payment choices each get a field and a click listener, because onClick restyles
    // all three whenever one of them is tapped.
    view = finder.findRequiredView(source, R.id.to_pay, "field 'toPay' and method 'onClick'");
    target.toPay = finder.castView(view, R.id.to_pay, "field 'toPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.return_pay, "field 'returnPay' and method 'onClick'");
    target.returnPay = finder.castView(view, R.id.return_pay, "field 'returnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_pay, "field 'cashPay' and method 'onClick'");
    target.cashPay = finder.castView(view, R.id.cash_pay, "field 'cashPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addressStart and addressEnd show the chosen place names. The fragment's validation checks
    // them for emptiness before any order is sent.
    view = finder.findRequiredView(source, R.id.text_address_start, "field 'addressStart'");
    target.addressStart = finder.castView(view, R.id.text_address_start, "field 'addressStart'");
    view = finder.findRequiredView(source, R.id.text_address_end, "field 'addressEnd'");
    target.addressEnd = finder.castView(view, R.id.text_address_end, "field 'addressEnd'");
    view = finder.findRequiredView(source, R.id.quan_money, "field 'quanMoney'");
    target.quanMoney = finder.castView(view, R.id.quan_money, "field 'quanMoney'");
    view = finder.findRequiredView(source, R.id.text_height, "field 'textHeight'");
    target.textHeight = finder.castView(view, R.id.text_height, "field 'textHeight'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.loading_mode, "field 'loadingMode'");
    target.loadingMode = finder.castView(view, R.id.loading_mode, "field 'loadingMode'");
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.freight, "field 'freight'");
    view = finder.findRequiredView(source, R.id.pay_deposit, "field 'payDeposit'");
    target.payDeposit = finder.castView(view, R.id.pay_deposit, "field 'payDeposit'");
    view = finder.findRequiredView(source, R.id.freight_other, "field 'freightOther'");
    target.freightOther = finder.castView(view, R.id.freight_other, "field 'freightOther'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    // From here on, views are bound only for their clicks and have no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.layout_address_start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_address_end, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three submit buttons share onClick; the fragment tells them apart by id and sends a
    // different order type for each.
    view = finder.findRequiredView(source, R.id.button_deliver, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_deliver_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_free_deliver, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_coupon goes to onViewClicked, which takes no argument, so the clicked view is not
    // passed along.
    view = finder.findRequiredView(source, R.id.layout_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, so the fragment keeps no reference to views of a
   * destroyed layout. The listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.title_message = null;
    target.back = null;
    target.text_type = null;
    target.heightVolume = null;
    target.layoutQuan = null;
    target.tvPrice = null;
    target.editAddressStart = null;
    target.editAddressEnd = null;
    target.editMember = null;
    target.editPhone = null;
    target.textCoupon = null;
    target.tvStr = null;
    target.text_time = null;
    target.toPay = null;
    target.returnPay = null;
    target.cashPay = null;
    target.addressStart = null;
    target.addressEnd = null;
    target.quanMoney = null;
    target.textHeight = null;
    target.goodsName = null;
    target.loadingMode = null;
    target.freight = null;
    target.payDeposit = null;
    target.freightOther = null;
    target.remarks = null;
  }
}
