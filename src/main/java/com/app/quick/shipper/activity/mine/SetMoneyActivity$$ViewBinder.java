/*
 * Binds SetMoneyActivity's views by id. bind finds the balance label, the payment-method radio
 * group, the amount field and the title label, and casts each one into its field. It sends clicks
 * on the confirm button to onViewClicked through a debouncing listener. unbind clears the four
 * view fields so the activity no longer holds those views.
 */
package com.app.quick.shipper.activity.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.quick.R;
import com.app.quick.view.ClearEditText;

public class SetMoneyActivity$$ViewBinder<T extends SetMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_my_moeny, "field 'tvMyMoeny'");
        target.tvMyMoeny = (TextView) finder.castView(view, R.id.tv_my_moeny, "field 'tvMyMoeny'");
        view = finder.findRequiredView(source, R.id.group_pay, "field 'groupPay'");
        target.groupPay = (RadioGroup) finder.castView(view, R.id.group_pay, "field 'groupPay'");
        view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
        target.editMoney = (ClearEditText) finder.castView(view, R.id.edit_money, "field 'editMoney'");
        view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleTvMessage'");
        target.titleTvMessage = (TextView) finder.castView(view, R.id.title_tv_message, "field 'titleTvMessage'");
        view = finder.findRequiredView(source, R.id.tv_sure_set, "method 'onViewClicked'");
        // Only a listener is attached for tv_sure_set because the activity keeps no field for that
        // view; the debouncing listener ignores repeat clicks that arrive before it re-enables, so
        // a double tap does not start two recharge requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The confirm button's listener is left in place; only the field references are cleared.
        target.tvMyMoeny = null;
        target.groupPay = null;
        target.editMoney = null;
        target.titleTvMessage = null;
    }
}
