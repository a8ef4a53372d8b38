/*
 * Fills ServiceCodeActivity's two TextView fields by id from source and clears them again in
 * unbind; this screen has no click handlers.
 */
package com.app.quick.driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.quick.R;

public class ServiceCodeActivity$$ViewBinder<T extends ServiceCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
        target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.evaluate = null;
    }
}
