/*
 * Connects DriverMessageActivity's rating bars, label grid, driver header views and count labels
 * to their layout views when bound, and sets every one of those fields back to null when unbound.
 * The activity fills these fields in its driver detail callback, so bind has to have run before
 * that callback arrives.
 */
package com.app.quick.shipper.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;

import com.app.quick.R;

public class DriverMessageActivity$$ViewBinder<T extends com.app.quick.shipper.activity.deliver.DriverMessageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The three progress bars show the good, middling and bad shares of the driver's ratings
        // in percent.
        view = finder.findRequiredView(source, R.id.progress_good, "field 'goodBar'");
        target.goodBar = finder.castView(view, R.id.progress_good, "field 'goodBar'");
        view = finder.findRequiredView(source, R.id.progress_commonly, "field 'commonlyBar'");
        target.commonlyBar = finder.castView(view, R.id.progress_commonly, "field 'commonlyBar'");
        view = finder.findRequiredView(source, R.id.progress_bad, "field 'badBar'");
        target.badBar = finder.castView(view, R.id.progress_bad, "field 'badBar'");
        // dealList is the label grid that initDeal sets up with a three-column layout.
        view = finder.findRequiredView(source, R.id.deal_list, "field 'dealList'");
        target.dealList = finder.castView(view, R.id.deal_list, "field 'dealList'");
        // Header group: driver photo, name, car id and the car-long-type text. All of them are
        // filled once in the detail callback.
        view = finder.findRequiredView(source, R.id.man_head, "field 'manHead'");
        target.manHead = finder.castView(view, R.id.man_head, "field 'manHead'");
        view = finder.findRequiredView(source, R.id.man_name, "field 'manName'");
        target.manName = finder.castView(view, R.id.man_name, "field 'manName'");
        view = finder.findRequiredView(source, R.id.man_car, "field 'manCar'");
        target.manCar = finder.castView(view, R.id.man_car, "field 'manCar'");
        view = finder.findRequiredView(source, R.id.man_height, "field 'manHeight'");
        target.manHeight = finder.castView(view, R.id.man_height, "field 'manHeight'");
        // sendNumber and dealNumber receive the record's send count and trading number as text.
        view = finder.findRequiredView(source, R.id.send_number, "field 'sendNumber'");
        target.sendNumber = finder.castView(view, R.id.send_number, "field 'sendNumber'");
        view = finder.findRequiredView(source, R.id.deal_number, "field 'dealNumber'");
        target.dealNumber = finder.castView(view, R.id.deal_number, "field 'dealNumber'");
        // The three per-rating counts plus their total, which the activity computes as good plus
        // middle plus bad.
        view = finder.findRequiredView(source, R.id.number_good, "field 'numberGood'");
        target.numberGood = finder.castView(view, R.id.number_good, "field 'numberGood'");
        view = finder.findRequiredView(source, R.id.number_bad, "field 'numberBad'");
        target.numberBad = finder.castView(view, R.id.number_bad, "field 'numberBad'");
        view = finder.findRequiredView(source, R.id.number_commonly, "field 'numberCommonly'");
        target.numberCommonly = finder.castView(view, R.id.number_commonly, "field 'numberCommonly'");
        view = finder.findRequiredView(source, R.id.number_sum, "field 'numberSum'");
        target.numberSum = finder.castView(view, R.id.number_sum, "field 'numberSum'");
        // evaluate shows the rate followed by a percent sign.
        view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
        target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the activity drop its view references after unbinding; any
        // field used after this point is null.
        target.goodBar = null;
        target.commonlyBar = null;
        target.badBar = null;
        target.dealList = null;
        target.manHead = null;
        target.manName = null;
        target.manCar = null;
        target.manHeight = null;
        target.sendNumber = null;
        target.dealNumber = null;
        target.numberGood = null;
        target.numberBad = null;
        target.numberCommonly = null;
        target.numberSum = null;
        target.evaluate = null;
    }
}
