/*
 * Extends BaseResponseObject with a freight double and a str string; freight defaults to 0.0 and
 * str to null, so an unset freight looks the same as a zero freight.
 */
package com.app.quick.joggle.shipper.response;

import com.app.quick.joggle.object.BaseResponseObject;

public class GetDeliverResponseObject extends BaseResponseObject {

    private double freight;
    private String str;

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

}
