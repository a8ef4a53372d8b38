/*
 * Connects LoginActivity's annotated fields and click handlers to the views in its layout. bind
 * looks up each required id in source, casts the view to the field's type and stores it on target.
 * Clickable views get debounced listeners that forward to onViewClicked or onClick. unbind clears
 * the same ten fields, so the fields are only usable between a bind and the matching unbind.
 */
package com.app.quick.shipper.activity.login;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup here fails if the id is missing or the view has the wrong type, and the quoted
     * field description is what names the offending member in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = (TabLayout)finder.castView((View) finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabLayout'"), R.id.sliding_tabs, "field 'tabLayout'");
        target.alAccentPhoneEt = (ClearEditText)finder.castView((View) finder.findRequiredView(source, R.id.al_accent_phone_et, "field 'alAccentPhoneEt'"), R.id.al_accent_phone_et, "field 'alAccentPhoneEt'");
        target.alAccentPwdEt = (ClearEditText)finder.castView((View) finder.findRequiredView(source, R.id.al_accent_pwd_et, "field 'alAccentPwdEt'"), R.id.al_accent_pwd_et, "field 'alAccentPwdEt'");
        target.alAccentLyt = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.al_accent_lyt, "field 'alAccentLyt'"), R.id.al_accent_lyt, "field 'alAccentLyt'");
        target.alFastPhoneEt = (ClearEditText)finder.castView((View) finder.findRequiredView(source, R.id.al_fast_phone_et, "field 'alFastPhoneEt'"), R.id.al_fast_phone_et, "field 'alFastPhoneEt'");
        target.alFastCodeEt = (ClearEditText)finder.castView((View) finder.findRequiredView(source, R.id.al_fast_code_et, "field 'alFastCodeEt'"), R.id.al_fast_code_et, "field 'alFastCodeEt'");
        target.alFastLyt = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.al_fast_lyt, "field 'alFastLyt'"), R.id.al_fast_lyt, "field 'alFastLyt'");
        // One temporary variable is reused for each clickable id, so a single lookup serves both
        // the field assignment and the listener registration.
        View view;
        view = (View) finder.findRequiredView(source, R.id.al_accent_login_tv, "field 'alAccentLoginTv' and method 'onViewClicked'");
        target.alAccentLoginTv = (TextView)finder.castView(view, R.id.al_accent_login_tv, "field 'alAccentLoginTv'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // which keeps a quick double tap from running the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quick-login button and the request-code button both route to onClick, which tells
        // them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.al_fast_login_tv, "field 'alFastLoginTv' and method 'onClick'");
        target.alFastLoginTv = (TextView)finder.castView(view, R.id.al_fast_login_tv, "field 'alFastLoginTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.al_fast_request_code_tv, "field 'getCode' and method 'onClick'");
        target.getCode = (TextView)finder.castView(view, R.id.al_fast_request_code_tv, "field 'getCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Register, forgot-password and back are bound only for clicks and no field holds them, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.al_register_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.al_pwd_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Drops the references to the ten bound views so the activity no longer holds them; the click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.alAccentPhoneEt = null;
        target.alAccentPwdEt = null;
        target.alAccentLyt = null;
        target.alFastPhoneEt = null;
        target.alFastCodeEt = null;
        target.alFastLyt = null;
        target.alAccentLoginTv = null;
        target.alFastLoginTv = null;
        target.getCode = null;
    }
}
