/*
 * Carries paytype, money and type in a serializable object.
 */
package com.app.quick.joggle.shipper.request;

import java.io.Serializable;

public class SetMoneyRequestParam implements Serializable {

    private String paytype;
    /**
     * money is a primitive double, so an unset amount reads as 0.0 rather than null, and a caller
     * cannot tell it apart from a real zero.
     */
    private double money;
    private String type;

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
