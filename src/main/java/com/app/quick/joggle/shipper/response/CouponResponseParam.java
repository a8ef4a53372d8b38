/*
 * Describes one coupon entry in a coupon list: its id, an expiry flag, the discount value, a jump
 * id, and the minimum spend needed to use it.
 */
package com.app.quick.joggle.shipper.response;

import java.io.Serializable;

/**
 * @描述 优惠券响应参数类
 */
public class CouponResponseParam implements Serializable {

    /**
     * 卡劵id
     */
    private String disid;

    /**
     * 是否过期 未过期为就为1
     */
    private String isuse;

    /**
     * 几折  8.8折
     */
    private double money;

    /**
     * 跳转id
     */
    private String recordid;

    /**
     * 满多少才可以使用
     */
    private double submoney;

    public String getDisid() {
        return disid;
    }

    public void setDisid(String disid) {
        this.disid = disid;
    }

    /**
     * isuse is a String flag rather than a number or boolean, so compare it as text; its field
     * note gives 1 for a coupon that has not expired.
     */
    public String getIsuse() {
        return isuse;
    }

    public void setIsuse(String isuse) {
        this.isuse = isuse;
    }

    /**
     * money and submoney are primitive doubles, so an unset value reads as 0.0, never null.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public double getSubmoney() {
        return submoney;
    }

    public void setSubmoney(double submoney) {
        this.submoney = submoney;
    }
}
