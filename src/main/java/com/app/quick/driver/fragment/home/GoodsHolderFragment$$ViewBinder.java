/*
 * Connects GoodsHolderFragment's annotated view fields and its back-button handler to a view
 * hierarchy. bind looks up each view id in the given source, casts it to the field's declared type
 * and assigns it, then attaches a click listener that forwards to the fragment's onViewClicked.
 * unbind sets the same twenty-one fields back to null. The fragment drives both through
 * ButterKnife.bind and ButterKnife.unbind, so bind has to run before any of these fields is read.
 */
package com.app.quick.driver.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

/**
 * ButterKnife locates this binder from the fragment's class name, and the bound type T also lets
 * it serve subclasses of GoodsHolderFragment.
 */
public class GoodsHolderFragment$$ViewBinder<T extends com.app.quick.driver.fragment.home.GoodsHolderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description goes
    // into that error message. castView then casts to the field's type, so a layout whose view has
    // a different class fails at bind time rather than at first use.
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.fsm_recyclerView, "field 'recyclerView'"), R.id.fsm_recyclerView, "field 'recyclerView'");
    target.titleTvMessage = finder.castView(finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'"), R.id.title_tv_message, "field 'titleTvMessage'");
    target.fghAddressTv = finder.castView(finder.findRequiredView(source, R.id.fgh_address_tv, "field 'fghAddressTv'"), R.id.fgh_address_tv, "field 'fghAddressTv'");
    target.fghAddress2Tv = finder.castView(finder.findRequiredView(source, R.id.fgh_address2_tv, "field 'fghAddress2Tv'"), R.id.fgh_address2_tv, "field 'fghAddress2Tv'");
    target.fghAddress3Tv = finder.castView(finder.findRequiredView(source, R.id.fgh_address3_tv, "field 'fghAddress3Tv'"), R.id.fgh_address3_tv, "field 'fghAddress3Tv'");
    // This is the only ImageView; the fragment loads the avatar into it with GlideUtils once the
    // response arrives.
    target.fghHeadIv = finder.castView(finder.findRequiredView(source, R.id.fgh_head_iv, "field 'fghHeadIv'"), R.id.fgh_head_iv, "field 'fghHeadIv'");
    target.fghNameTv = finder.castView(finder.findRequiredView(source, R.id.fgh_name_tv, "field 'fghNameTv'"), R.id.fgh_name_tv, "field 'fghNameTv'");
    target.fghTimeTv = finder.castView(finder.findRequiredView(source, R.id.fgh_time_tv, "field 'fghTimeTv'"), R.id.fgh_time_tv, "field 'fghTimeTv'");
    target.fghRz1Tv = finder.castView(finder.findRequiredView(source, R.id.fgh_rz1_tv, "field 'fghRz1Tv'"), R.id.fgh_rz1_tv, "field 'fghRz1Tv'");
    target.fghRz2Tv = finder.castView(finder.findRequiredView(source, R.id.fgh_rz2_tv, "field 'fghRz2Tv'"), R.id.fgh_rz2_tv, "field 'fghRz2Tv'");
    target.fghRz3Tv = finder.castView(finder.findRequiredView(source, R.id.fgh_rz3_tv, "field 'fghRz3Tv'"), R.id.fgh_rz3_tv, "field 'fghRz3Tv'");
    target.fghCompanyTv = finder.castView(finder.findRequiredView(source, R.id.fgh_company_tv, "field 'fghCompanyTv'"), R.id.fgh_company_tv, "field 'fghCompanyTv'");
    target.numberGood = finder.castView(finder.findRequiredView(source, R.id.number_good, "field 'numberGood'"), R.id.number_good, "field 'numberGood'");
    target.numberBad = finder.castView(finder.findRequiredView(source, R.id.number_bad, "field 'numberBad'"), R.id.number_bad, "field 'numberBad'");
    target.numberCommonly = finder.castView(finder.findRequiredView(source, R.id.number_commonly, "field 'numberCommonly'"), R.id.number_commonly, "field 'numberCommonly'");
    target.numberSum = finder.castView(finder.findRequiredView(source, R.id.number_sum, "field 'numberSum'"), R.id.number_sum, "field 'numberSum'");
    target.evaluate = finder.castView(finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'"), R.id.evaluate, "field 'evaluate'");
    // The three ProgressBar fields are cast the same way and are later filled with whole-number
    // percentages by the fragment's initUI.
    target.goodBar = finder.castView(finder.findRequiredView(source, R.id.progress_good, "field 'goodBar'"), R.id.progress_good, "field 'goodBar'");
    target.commonlyBar = finder.castView(finder.findRequiredView(source, R.id.progress_commonly, "field 'commonlyBar'"), R.id.progress_commonly, "field 'commonlyBar'");
    target.badBar = finder.castView(finder.findRequiredView(source, R.id.progress_bad, "field 'badBar'"), R.id.progress_bad, "field 'badBar'");
    // The back button is looked up but kept in no field, because the fragment declares only a
    // click method for it; the local view exists just to attach the listener.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not call goBackFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleRight = null;
    target.recyclerView = null;
    target.titleTvMessage = null;
    target.fghAddressTv = null;
    target.fghAddress2Tv = null;
    target.fghAddress3Tv = null;
    target.fghHeadIv = null;
    target.fghNameTv = null;
    target.fghTimeTv = null;
    target.fghRz1Tv = null;
    target.fghRz2Tv = null;
    target.fghRz3Tv = null;
    target.fghCompanyTv = null;
    target.numberGood = null;
    target.numberBad = null;
    target.numberCommonly = null;
    target.numberSum = null;
    target.evaluate = null;
    target.goodBar = null;
    target.commonlyBar = null;
    target.badBar = null;
  }
}
