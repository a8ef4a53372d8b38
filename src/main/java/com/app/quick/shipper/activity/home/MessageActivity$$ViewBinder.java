/*
 * Attaches a debouncing click listener to each of MessageActivity's four message-category views,
 * each forwarding to the activity's `onClick`. No fields are bound.
 */
package com.app.quick.shipper.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// `findRequiredView` throws if the id is missing, so the layout must contain all four
		// category views.
		view = finder.findRequiredView(source, R.id.xt_message, "method 'onClick'");
		// Each listener ignores a click that comes before the previous one's re-enable, so a quick
		// double tap opens the detail screen once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.report_message, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.recode_message, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.notice_message, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Empty because `bind` sets only listeners and assigns no fields.
	 */
	@Override
	public void unbind(T target) {
	}
}
