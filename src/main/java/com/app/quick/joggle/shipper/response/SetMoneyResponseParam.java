/*
 * Serializable holder for one orderid string, which stays null until setOrderid is called.
 */
package com.app.quick.joggle.shipper.response;

import java.io.Serializable;

public class SetMoneyResponseParam implements Serializable {

    private String orderid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

}
