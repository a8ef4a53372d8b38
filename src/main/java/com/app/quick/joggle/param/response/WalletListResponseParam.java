/*
 * Holds one record of type, money, info and createdate in a serializable object whose setters only
 * assign.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class WalletListResponseParam implements Serializable {

    private String type;
    /**
     * money is a primitive double, unlike the string money in WithdrawalRequestParam, so it
     * defaults to 0.0 and cannot be null.
     */
    private double money;
    private String info;
    private String createdate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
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
