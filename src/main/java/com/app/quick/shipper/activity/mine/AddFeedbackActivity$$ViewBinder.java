/*
 * Binds the feedback EditText and sends clicks on the send_feedback view to the target's feedback
 * method through a debouncing listener, which collapses rapid repeat taps into one submit. unbind
 * clears only the EditText field, since the button view is never stored.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class AddFeedbackActivity$$ViewBinder<T extends AddFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.add_feedback, "field 'feedback'");
        target.feedback = (EditText) finder.castView(view, R.id.add_feedback, "field 'feedback'");
        view = (View) finder.findRequiredView(source, R.id.send_feedback, "method 'feedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.feedback();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.feedback = null;
    }
}
