/*
 * Looks up six display views of the profile fragment into MyFragment's fields and attaches click
 * listeners to eleven views. Each listener hands the clicked view to
 * MyFragment.onViewClicked(View), whose switch on the view id picks what happens. MyFragment calls
 * bind from onCreateView with the inflated root as the source, and unbind from onDestroyView.
 * Every lookup is required, so the layout must contain all seventeen ids or binding fails.
 */
package com.app.quick.driver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception message if the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
    target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
    view = finder.findRequiredView(source, R.id.am_head_iv, "field 'amHeadIv'");
    target.amHeadIv = finder.castView(view, R.id.am_head_iv, "field 'amHeadIv'");
    view = finder.findRequiredView(source, R.id.am_name_tv, "field 'amNameTv'");
    target.amNameTv = finder.castView(view, R.id.am_name_tv, "field 'amNameTv'");
    view = finder.findRequiredView(source, R.id.am_rz_tv, "field 'amRzTv'");
    target.amRzTv = finder.castView(view, R.id.am_rz_tv, "field 'amRzTv'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'text_code'");
    target.text_code = finder.castView(view, R.id.text_code, "field 'text_code'");
    view = finder.findRequiredView(source, R.id.tv_member_date, "field 'tvMemberDate'");
    target.tvMemberDate = finder.castView(view, R.id.tv_member_date, "field 'tvMemberDate'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    // In MyFragment's switch, actionbar_back opens MessageActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mine, "method 'onViewClicked'");
    // layout_mine opens MyInformationActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_wallet_ll, "method 'onViewClicked'");
    // am_wallet_ll opens MyWalletActivity with type 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_order_ll, "method 'onViewClicked'");
    // am_order_ll opens MyWalletActivity with type 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_aboutus_ll, "method 'onViewClicked'");
    // am_aboutus_ll opens AboutUsActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_inviting_ll, "method 'onViewClicked'");
    // am_inviting_ll opens ShareActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_jubao_ll, "method 'onViewClicked'");
    // am_jubao_ll opens MyWalletActivity with type 5.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_feedback_ll, "method 'onViewClicked'");
    // am_feedback_ll opens MyWalletActivity with type 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_custservice_ll, "method 'onViewClicked'");
    // am_custservice_ll shows a confirmation dialog before dialling customer service.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_setting_ll, "method 'onViewClicked'");
    // am_setting_ll opens MyWalletActivity with type 4.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_member, "method 'onViewClicked'");
    // layout_member opens MemberChangeActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six field references are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleTvMessage = null;
    target.amHeadIv = null;
    target.amNameTv = null;
    target.amRzTv = null;
    target.text_code = null;
    target.tvMemberDate = null;
  }
}
