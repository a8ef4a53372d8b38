/*
 * Holds the fields common to the response objects in this document: an error code and message, a
 * captcha, a money amount and an aliToken. The list responses extend it and add their own records,
 * so a caller can read the error fields the same way on any of them.
 */
package com.app.quick.joggle.object;

import java.io.Serializable;

public class BaseResponseObject implements Serializable {

    private String errorCode;
    private String errorMsg;
    private String captcha;
    private double money;
    private String aliToken;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getAliToken() {
        return aliToken;
    }

    public void setAliToken(String aliToken) {
        this.aliToken = aliToken;
    }

}
