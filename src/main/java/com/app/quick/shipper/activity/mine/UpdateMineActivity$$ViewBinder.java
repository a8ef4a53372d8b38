/*
 * Assigns UpdateMineActivity's five profile views to its fields and attaches a listener to each of
 * six edit rows that all call the same onClick(View). Each listener passes the clicked view, so
 * onClick tells the rows apart by id. unbind clears the five fields only, because the six row
 * views are never stored in fields.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class UpdateMineActivity$$ViewBinder<T extends com.app.quick.shipper.activity.mine.UpdateMineActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id and names the field in its description, so a layout
    // without image_head cannot bind.
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_company, "field 'textCompany'");
    target.textCompany = finder.castView(view, R.id.text_company, "field 'textCompany'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    // Rows that only carry a click are looked up but not stored, so the description names only the
    // method.
    view = finder.findRequiredView(source, R.id.update_head, "method 'onClick'");
    // The debouncing listener drops a second click in the same burst, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // p0 is the row itself, and its id drives the switch in onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_shipper, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_pay_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Mirrors the five field assignments in bind.
   */
  @Override public void unbind(T target) {
    target.imageHead = null;
    target.textName = null;
    target.textPhone = null;
    target.textCompany = null;
    target.textAddress = null;
  }
}
