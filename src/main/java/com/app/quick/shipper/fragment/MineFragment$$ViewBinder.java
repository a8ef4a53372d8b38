/*
 * Connects MineFragment's annotated view fields and its one click handler to the views of an
 * inflated layout. bind looks up four required views and casts them into the target's image and
 * text fields. It then finds ten more required views and gives each a debouncing listener that
 * passes the clicked view to the target's onClick, which branches on the view id. unbind clears
 * the four view fields but leaves the listeners on the views.
 */
package com.app.quick.shipper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if source has no view with this id, and the quoted description names
    // the field in that error. castView then casts the view to the field's declared type, here an
    // ImageView.
    target.headImage = finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'headImage'"), R.id.image_head, "field 'headImage'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'name'"), R.id.text_name, "field 'name'");
    target.companyName = finder.castView((View) finder.findRequiredView(source, R.id.text_company, "field 'companyName'"), R.id.text_company, "field 'companyName'");
    target.invitationCode = finder.castView((View) finder.findRequiredView(source, R.id.text_number, "field 'invitationCode'"), R.id.text_number, "field 'invitationCode'");
    // One local is reused for every clickable view. Each listener captures the final target rather
    // than this variable, so reassigning it leaves earlier listeners unchanged.
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_message, "method 'onClick'");
    // DebouncingOnClickListener shares one enabled flag across all such listeners and turns it
    // back on only at the next main-thread post. A second tap within that window, even on another
    // item, is dropped, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_inviting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_settings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last of the ten wired ids. onClick needs a case for each of them, or that tap
    // does nothing.
    view = (View) finder.findRequiredView(source, R.id.image_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four bound fields are nulled, which releases the fragment's references to those
    // views. The click listeners stay on the views and still point to the target.
    target.headImage = null;
    target.name = null;
    target.companyName = null;
    target.invitationCode = null;
  }
}
