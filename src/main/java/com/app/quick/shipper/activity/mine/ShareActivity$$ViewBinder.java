/*
 * Shows ShareActivity's seven view fields bound from the layout by id, with two click handlers:
 * the share text calls share() and the title-right text calls onViewClicked(). bind looks up each
 * required view and casts it into the target field. unbind nulls the same seven fields so the
 * activity stops holding those views.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class ShareActivity$$ViewBinder<T extends com.app.quick.shipper.activity.mine.ShareActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and the method for that failure message.
    view = finder.findRequiredView(source, R.id.as_share_tv, "field 'shareTv' and method 'share'");
    target.shareTv = finder.castView(view, R.id.as_share_tv, "field 'shareTv'");
    // DebouncingOnClickListener forwards to doClick and ignores a second click in the same burst,
    // so a quick double tap calls share() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.man_head, "field 'manHead'");
    target.manHead = finder.castView(view, R.id.man_head, "field 'manHead'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'name'");
    target.name = finder.castView(view, R.id.driver_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.driver_address, "field 'address'");
    target.address = finder.castView(view, R.id.driver_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.as_code_img, "field 'shareImage'");
    target.shareImage = finder.castView(view, R.id.as_code_img, "field 'shareImage'");
    view = finder.findRequiredView(source, R.id.head_man, "field 'headMan'");
    target.headMan = finder.castView(view, R.id.head_man, "field 'headMan'");
    // The local view is reused, so each listener is attached right after its field is set and
    // before the next lookup overwrites view.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned, so any later access to them from the activity sees
   * null.
   */
  @Override public void unbind(T target) {
    target.shareTv = null;
    target.manHead = null;
    target.name = null;
    target.address = null;
    target.shareImage = null;
    target.headMan = null;
    target.titleRight = null;
  }
}
