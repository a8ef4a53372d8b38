/*
 * Binds the member-change screen's radio buttons and radio groups into the activity's fields and
 * sends taps on the confirm button to onViewClicked. bind looks up each view by id with
 * findRequiredView, then casts and assigns it. unbind clears the six view fields again.
 */
package com.app.quick.driver.activity.my;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MemberChangeActivity$$ViewBinder<T extends MemberChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_member_month, "field 'rbMemberMonth'");
    target.rbMemberMonth = finder.castView(view, R.id.rb_member_month, "field 'rbMemberMonth'");
    view = finder.findRequiredView(source, R.id.rb_member_year, "field 'rbMemberYear'");
    target.rbMemberYear = finder.castView(view, R.id.rb_member_year, "field 'rbMemberYear'");
    view = finder.findRequiredView(source, R.id.member_group, "field 'memberGroup'");
    target.memberGroup = finder.castView(view, R.id.member_group, "field 'memberGroup'");
    view = finder.findRequiredView(source, R.id.rb_ali_pay, "field 'rbAliPay'");
    target.rbAliPay = finder.castView(view, R.id.rb_ali_pay, "field 'rbAliPay'");
    view = finder.findRequiredView(source, R.id.rb_wechat_pay, "field 'rbWechatPay'");
    target.rbWechatPay = finder.castView(view, R.id.rb_wechat_pay, "field 'rbWechatPay'");
    view = finder.findRequiredView(source, R.id.pay_group, "field 'payGroup'");
    target.payGroup = finder.castView(view, R.id.pay_group, "field 'payGroup'");
    // The confirm button is not stored in any field; only its click listener holds on to the
    // target.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in quick succession,
    // so one tap starts one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views, but the button's listener set in bind is left in
    // place.
    target.rbMemberMonth = null;
    target.rbMemberYear = null;
    target.memberGroup = null;
    target.rbAliPay = null;
    target.rbWechatPay = null;
    target.payGroup = null;
  }
}
