/*
 * Binds the star bar, the label list and the comment box by id into the activity's fields. It also
 * routes clicks on the add button to onClick through a debouncing listener, which drops repeat
 * clicks in quick succession. unbind clears only the three fields.
 */
package com.app.quick.shipper.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.utils.StartBarView;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_bar, "field 'startBarView'");
    target.startBarView = finder.castView(view, R.id.start_bar, "field 'startBarView'");
    view = finder.findRequiredView(source, R.id.evaluate_list, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate_list, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.edit_evaluate, "field 'edit_evaluate'");
    target.edit_evaluate = finder.castView(view, R.id.edit_evaluate, "field 'edit_evaluate'");
    // The button is looked up only to attach the listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.add_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.startBarView = null;
    target.evaluate = null;
    target.edit_evaluate = null;
  }
}
