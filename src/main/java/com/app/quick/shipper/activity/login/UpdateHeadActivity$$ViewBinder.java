/*
 * Wires the head-photo screen's views to its fields and click handlers when the activity is bound,
 * and clears those fields again on unbind. Seven views are looked up by id and cast to the field
 * types declared on the activity. Three of them, the title's right-hand text and the two upload
 * rows, send their clicks to the same update method. That method tells them apart by view id.
 */
package com.app.quick.shipper.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class UpdateHeadActivity$$ViewBinder<T extends com.app.quick.shipper.activity.login.UpdateHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when the id is missing from the
    // inflated layout, so a renamed id fails here at bind time.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'update'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    // Clicks go through ButterKnife's debouncing listener, so a rapid double tap does not run
    // update twice for the same press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
    // These four views are display-only: they are bound to fields but get no listener.
    target.imageHead = finder.castView(finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"), R.id.image_head, "field 'imageHead'");
    target.textHead = finder.castView(finder.findRequiredView(source, R.id.text_head, "field 'textHead'"), R.id.text_head, "field 'textHead'");
    target.textId = finder.castView(finder.findRequiredView(source, R.id.text_id, "field 'textId'"), R.id.text_id, "field 'textId'");
    target.imageId = finder.castView(finder.findRequiredView(source, R.id.image_id, "field 'imageId'"), R.id.image_id, "field 'imageId'");
    view = finder.findRequiredView(source, R.id.update_head, "field 'update_head' and method 'update'");
    target.update_head = finder.castView(view, R.id.update_head, "field 'update_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_id, "field 'update_id' and method 'update'");
    target.update_id = finder.castView(view, R.id.update_id, "field 'update_id'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field after unbind keeps the activity from holding view references past
    // its layout's lifetime.
    target.title_right = null;
    target.imageHead = null;
    target.textHead = null;
    target.textId = null;
    target.imageId = null;
    target.update_head = null;
    target.update_id = null;
  }
}
