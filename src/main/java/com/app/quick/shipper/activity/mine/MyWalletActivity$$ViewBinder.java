/*
 * Binds the wallet screen's views to the activity's fields and wires four click targets through
 * debouncing listeners. title_right and get_money go to onClick(View), and set_money and tv_yhq go
 * to onViewClicked(View). Each listener passes the clicked view, so the handlers can switch on its
 * id. Every lookup is required, so the layout must contain all seven ids.
 */
package com.app.quick.shipper.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // title_right is both stored as a field and given a click listener, so the single lookup
        // serves both.
        view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
        target.title_right = (TextView) finder.castView(view, R.id.title_right, "field 'title_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list, balance text and refresh layout are only stored as fields; they get no click
        // handling here.
        target.getList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.get_list, "field 'getList'"), R.id.get_list, "field 'getList'");
        target.textMoney = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_money, "field 'textMoney'"), R.id.text_money, "field 'textMoney'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        // get_money is looked up only to attach its listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.get_money, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // set_money and tv_yhq share one handler, which tells them apart by the view passed in.
        view = finder.findRequiredView(source, R.id.set_money, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yhq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four stored fields are cleared.
        target.title_right = null;
        target.getList = null;
        target.textMoney = null;
        target.refreshLayout = null;
    }
}
