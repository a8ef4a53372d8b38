/*
 * Carries money, withdrawType and payPwd as three strings in one serializable object.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class WithdrawalRequestParam implements Serializable {

    /**
     * money is text rather than a number, so no rounding or parsing happens here; a value such as
     * 12.50 keeps its trailing zero.
     */
    private String money;
    private String withdrawType;
    private String payPwd;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

}
