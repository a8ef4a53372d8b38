/*
 * Attaches FindPasswordActivity's views to its fields and sends clicks on three views to its
 * single onViewClicked handler, then clears those fields on unbind. bind looks up each id in
 * source through the finder, which throws if a required view is missing, and casts the view to the
 * field's type. Clickable ids also get a DebouncingOnClickListener, so rapid repeated taps
 * collapse into one call. unbind nulls the bound fields but leaves the listeners on the views.
 */
package com.app.quick.driver.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.ClearEditText;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error raised when the view is absent or has
        // the wrong type.
        view = finder.findRequiredView(source, R.id.ar_phone_et, "field 'arPhoneEt'");
        target.arPhoneEt = finder.castView(view, R.id.ar_phone_et, "field 'arPhoneEt'");
        view = finder.findRequiredView(source, R.id.ar_code_et, "field 'arCodeEt'");
        target.arCodeEt = finder.castView(view, R.id.ar_code_et, "field 'arCodeEt'");
        view = finder.findRequiredView(source, R.id.ar_password_et, "field 'arPasswordEt'");
        target.arPasswordEt = finder.castView(view, R.id.ar_password_et, "field 'arPasswordEt'");
        view = finder.findRequiredView(source, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
        target.arPasswordConfirmEt = finder.castView(view, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
        // This view is both a field and a click source, so the listener is set on view before the
        // variable is reused for the next id.
        view = finder.findRequiredView(source, R.id.ar_register_tv, "field 'arRegisterTv' and method 'onViewClicked'");
        target.arRegisterTv = finder.castView(view, R.id.ar_register_tv, "field 'arRegisterTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'arRequestCodeTv' and method 'onViewClicked'");
        target.arRequestCodeTv = finder.castView(view, R.id.ar_request_code_tv, "field 'arRequestCodeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
        target.titleTvMessage = finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
        // The back button has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Drops the activity's references to its views; the back button needs no reset because it
        // never had a field.
        target.arPhoneEt = null;
        target.arCodeEt = null;
        target.arPasswordEt = null;
        target.arPasswordConfirmEt = null;
        target.arRegisterTv = null;
        target.arRequestCodeTv = null;
        target.titleTvMessage = null;
    }
}
