/*
 * Describes one account entry as a type code, an amount, an info string and a creation-date
 * string, read through plain accessors.
 */
package com.app.quick.joggle.driver.response;

import java.io.Serializable;

public class AccountInfoResponseParam implements Serializable {

    /**
     * Defaults to 0 when unset.
     */
    private int type;
    private double money;
    private String info;
    /**
     * The date stays a string; no parsing or format check happens in this class.
     */
    private String createdate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

}
