/*
 * Wires the views of OrderDetailFragment's inflated layout into that fragment's fields and routes
 * clicks to its single click handler. bind runs when the fragment calls ButterKnife.bind(this,
 * view). It looks up every id as a required view in source, casts it to the field's type and
 * stores it on target. The ten clickable ids, one of them without a field, each get a listener
 * that forwards to target.onViewClicked. unbind runs from ButterKnife.unbind in onDestroyView and
 * sets the same 34 fields back to null. Both methods must stay in step with the fragment's @Bind
 * and @OnClick annotations.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

/**
 * T is bounded by the fragment type so bind can write the fragment's package-private fields
 * directly, which only compiles because the binder sits in the same package.
 */
public class OrderDetailFragment$$ViewBinder<T extends com.app.quick.driver.fragment.my.OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every id that needs both a field and a listener, so one lookup supplies
    // both the stored field and the view the listener is set on.
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description goes
    // into that error. castView then checks the view really is a TextView and names the same field
    // if it is not. A layout missing any of these ids therefore fails at bind time instead of
    // leaving a null field behind.
    target.titleTvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    // The description names both the field and the method because a missing view breaks both
    // bindings at once.
    view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = (TextView) finder.castView(view, R.id.title_right, "field 'titleRight'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled in the same frame. A fast double tap on a button that posts a request therefore runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same onViewClicked, and the fragment tells buttons apart
        // by the clicked view's id, so the view passed on must be the one clicked.
        target.onViewClicked(clicked);
      }
    });
    target.fodTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_type_tv, "field 'fodTypeTv'"), R.id.fod_type_tv, "field 'fodTypeTv'");
    target.fodTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_time_tv, "field 'fodTimeTv'"), R.id.fod_time_tv, "field 'fodTimeTv'");
    target.fodLcsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_lcs_tv, "field 'fodLcsTv'"), R.id.fod_lcs_tv, "field 'fodLcsTv'");
    view = (View) finder.findRequiredView(source, R.id.fod_dt_tv, "field 'fodDtTv' and method 'onViewClicked'");
    target.fodDtTv = (TextView) finder.castView(view, R.id.fod_dt_tv, "field 'fodDtTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fodCarTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_car_tv, "field 'fodCarTv'"), R.id.fod_car_tv, "field 'fodCarTv'");
    target.fodGoodTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_good_tv, "field 'fodGoodTv'"), R.id.fod_good_tv, "field 'fodGoodTv'");
    target.fodZxTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_zx_tv, "field 'fodZxTv'"), R.id.fod_zx_tv, "field 'fodZxTv'");
    target.fodTipsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_tips_tv, "field 'fodTipsTv'"), R.id.fod_tips_tv, "field 'fodTipsTv'");
    // One of the two ImageView lookups; the cast type must match the field's declared type or
    // castView throws.
    target.fodImgIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fod_img_iv, "field 'fodImgIv'"), R.id.fod_img_iv, "field 'fodImgIv'");
    target.fodNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_name_tv, "field 'fodNameTv'"), R.id.fod_name_tv, "field 'fodNameTv'");
    target.fodPjTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_pj_tv, "field 'fodPjTv'"), R.id.fod_pj_tv, "field 'fodPjTv'");
    target.fodJyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_jy_tv, "field 'fodJyTv'"), R.id.fod_jy_tv, "field 'fodJyTv'");
    view = (View) finder.findRequiredView(source, R.id.fod_my_tv, "field 'fodMyTv' and method 'onViewClicked'");
    target.fodMyTv = (TextView) finder.castView(view, R.id.fod_my_tv, "field 'fodMyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fod_ysd_tv, "field 'fodYsdTv' and method 'onViewClicked'");
    target.fodYsdTv = (TextView) finder.castView(view, R.id.fod_ysd_tv, "field 'fodYsdTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fodOrderidTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_orderid_tv, "field 'fodOrderidTv'"), R.id.fod_orderid_tv, "field 'fodOrderidTv'");
    target.fodOrdertimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fod_ordertime_tv, "field 'fodOrdertimeTv'"), R.id.fod_ordertime_tv, "field 'fodOrdertimeTv'");
    view = (View) finder.findRequiredView(source, R.id.fod_sure_tv, "field 'fodSureTv' and method 'onViewClicked'");
    target.fodSureTv = (TextView) finder.castView(view, R.id.fod_sure_tv, "field 'fodSureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fghLineFromTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fgh_line_from_tv, "field 'fghLineFromTv'"), R.id.fgh_line_from_tv, "field 'fghLineFromTv'");
    target.fghLineToTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fgh_line_to_tv, "field 'fghLineToTv'"), R.id.fgh_line_to_tv, "field 'fghLineToTv'");
    // Container layouts are bound like the text views because the fragment shows and hides them as
    // whole blocks.
    target.layoutAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'"), R.id.layout_address, "field 'layoutAddress'");
    target.manTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.man_time, "field 'manTime'"), R.id.man_time, "field 'manTime'");
    target.addressStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_start, "field 'addressStart'"), R.id.address_start, "field 'addressStart'");
    target.addressStartDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_start_detail, "field 'addressStartDetail'"), R.id.address_start_detail, "field 'addressStartDetail'");
    target.addressEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_end, "field 'addressEnd'"), R.id.address_end, "field 'addressEnd'");
    target.addressEndDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_end_detail, "field 'addressEndDetail'"), R.id.address_end_detail, "field 'addressEndDetail'");
    target.itemPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_arriver, "field 'tvArriver' and method 'onViewClicked'");
    target.tvArriver = (TextView) finder.castView(view, R.id.tv_arriver, "field 'tvArriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_get_goods, "field 'tvGetGoods' and method 'onViewClicked'");
    target.tvGetGoods = (TextView) finder.castView(view, R.id.tv_get_goods, "field 'tvGetGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sure_arriver, "field 'tvSureArriver' and method 'onViewClicked'");
    target.tvSureArriver = (TextView) finder.castView(view, R.id.tv_sure_arriver, "field 'tvSureArriver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_not_money, "field 'tvNotMoney' and method 'onViewClicked'");
    target.tvNotMoney = (TextView) finder.castView(view, R.id.tv_not_money, "field 'tvNotMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageCar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_car, "field 'imageCar'"), R.id.image_car, "field 'imageCar'");
    target.layoutImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'"), R.id.layout_image, "field 'layoutImage'");
    // actionbar_back is looked up only for its click, so no field is set and unbind has nothing to
    // clear for it; findRequiredView still throws if the layout lacks it.
    view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Called from the fragment's onDestroyView. Each field assigned in bind is cleared here, so a
    // field added to bind needs a matching line here or the fragment keeps a reference to the old
    // view.
    target.titleTvMessage = null;
    target.titleRight = null;
    target.fodTypeTv = null;
    target.fodTimeTv = null;
    target.fodLcsTv = null;
    target.fodDtTv = null;
    target.fodCarTv = null;
    target.fodGoodTv = null;
    target.fodZxTv = null;
    target.fodTipsTv = null;
    target.fodImgIv = null;
    target.fodNameTv = null;
    target.fodPjTv = null;
    target.fodJyTv = null;
    target.fodMyTv = null;
    target.fodYsdTv = null;
    target.fodOrderidTv = null;
    target.fodOrdertimeTv = null;
    target.fodSureTv = null;
    target.fghLineFromTv = null;
    target.fghLineToTv = null;
    target.layoutAddress = null;
    target.manTime = null;
    target.addressStart = null;
    target.addressStartDetail = null;
    target.addressEnd = null;
    target.addressEndDetail = null;
    target.itemPrice = null;
    target.tvArriver = null;
    target.tvGetGoods = null;
    target.tvSureArriver = null;
    target.tvNotMoney = null;
    target.imageCar = null;
    target.layoutImage = null;
  }
}
