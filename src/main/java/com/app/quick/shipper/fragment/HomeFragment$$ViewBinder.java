/*
 * Binds the fragment's view fields and click handlers to views found in a given source, and clears
 * those fields again. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. It then gives five clickable views listeners that all forward to the
 * target's single onClick, which tells the views apart by id. unbind nulls the eight view fields,
 * so they must not be used between unbind and the next bind. HomeFragment calls bind from
 * onCreateView and unbind from onDestroyView.
 */
package com.app.quick.shipper.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * The description string passed with each id is what ButterKnife reports when a required view is
   * missing from the source, so a layout without one of these ids fails at bind time rather than
   * leaving a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.homeList = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.home_list, "field 'homeList'"), R.id.home_list, "field 'homeList'"));
    target.radioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.group_item, "field 'radioGroup'"), R.id.group_item, "field 'radioGroup'"));
    target.screen_layout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.screen_layout, "field 'screen_layout'"), R.id.screen_layout, "field 'screen_layout'"));
    target.text_data = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_data, "field 'text_data'"), R.id.text_data, "field 'text_data'"));
    target.refreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'"));
    target.textStart = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_start, "field 'textStart'"), R.id.text_start, "field 'textStart'"));
    target.textEnd = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_end, "field 'textEnd'"), R.id.text_end, "field 'textEnd'"));
    target.messageNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.message_number, "field 'messageNumber'"), R.id.message_number, "field 'messageNumber'"));
    ((View)finder.findRequiredView(source, R.id.image_message, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.address_start, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.address_end, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.data_data, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.text_menu, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the eight view fields are reset; the click listeners stay on the views, which are
   * released along with the fragment's view.
   */
  @Override
  public void unbind(T target)
  {
    target.homeList = null;
    target.radioGroup = null;
    target.screen_layout = null;
    target.text_data = null;
    target.refreshLayout = null;
    target.textStart = null;
    target.textEnd = null;
    target.messageNumber = null;
  }
}
