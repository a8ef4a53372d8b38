/*
 * Wires the MyInformationFragment layout to the fragment. bind looks up each view by resource id
 * inside the given source and stores seven of them in the target's fields. It gives eleven
 * clickable views a debouncing listener that forwards every click to the target's single
 * onViewClicked handler, which then switches on the view id. unbind only clears the stored fields
 * and leaves the listeners on the views. Binding must run after the layout exists and before any
 * of the fields are read.
 */
package com.app.quick.driver.fragment.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MyInformationFragment$$ViewBinder<T extends MyInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call replaces it, so each
    // setOnClickListener must directly follow the lookup it belongs to.
    View view;
    // The description string only appears in the error the finder reports when the id is not in
    // the layout. A missing required view makes binding fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type, TextView here. The same view
    // object also receives the click listener below.
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing the view to doClick,
    // so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_head_iv, "field 'amiHeadIv' and method 'onViewClicked'");
    target.amiHeadIv = finder.castView(view, R.id.ami_head_iv, "field 'amiHeadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_name_tv, "field 'amiNameTv'");
    target.amiNameTv = finder.castView(view, R.id.ami_name_tv, "field 'amiNameTv'");
    // The id is named like a text view, but castView returns whatever type the field declares,
    // EditText in the fragment. The layout therefore needs an EditText at this id.
    view = finder.findRequiredView(source, R.id.ami_carid_tv, "field 'amiCaridEt'");
    target.amiCaridEt = finder.castView(view, R.id.ami_carid_tv, "field 'amiCaridEt'");
    view = finder.findRequiredView(source, R.id.ami_phone_tv, "field 'amiPhoneTv'");
    target.amiPhoneTv = finder.castView(view, R.id.ami_phone_tv, "field 'amiPhoneTv'");
    view = finder.findRequiredView(source, R.id.ami_rz_tv, "field 'amiRzTv'");
    target.amiRzTv = finder.castView(view, R.id.ami_rz_tv, "field 'amiRzTv'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    // From here on, views are bound only for clicks. No field keeps them, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ami_account_safe_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_cartype_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_head_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_name_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_carid_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_update_pw_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_phone_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ami_rz_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the seven field references so the fragment no longer points into a torn-down layout.
   * This must mirror the fields assigned in bind, and any field added there needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.titleRight = null;
    target.amiHeadIv = null;
    target.amiNameTv = null;
    target.amiCaridEt = null;
    target.amiPhoneTv = null;
    target.amiRzTv = null;
    target.titleTvMessage = null;
  }
}
