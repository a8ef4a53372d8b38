/*
 * Connects the company-info screen's views to the activity's fields. Taps on the title's
 * right-hand action and on the photo area go to the activity's onClick, and unbind drops the field
 * references.
 */
package com.app.quick.shipper.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class CompanyMessageActivity$$ViewBinder<T extends com.app.quick.shipper.activity.login.CompanyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The right-hand title view is both stored as title_right and wired for clicks, so it acts as
    // the screen's finish action.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_name, "field 'name'");
    target.name = finder.castView(view, R.id.company_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.company_address, "field 'address'");
    target.address = finder.castView(view, R.id.company_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.company_address_all, "field 'addressAll'");
    target.addressAll = finder.castView(view, R.id.company_address_all, "field 'addressAll'");
    view = finder.findRequiredView(source, R.id.company_image, "field 'company_image'");
    target.company_image = finder.castView(view, R.id.company_image, "field 'company_image'");
    view = finder.findRequiredView(source, R.id.text_upload, "field 'textUpload'");
    target.textUpload = finder.castView(view, R.id.text_upload, "field 'textUpload'");
    // The photo area is only wired for clicks. No field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.company_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared; click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.title_right = null;
    target.name = null;
    target.address = null;
    target.addressAll = null;
    target.company_image = null;
    target.textUpload = null;
  }
}
