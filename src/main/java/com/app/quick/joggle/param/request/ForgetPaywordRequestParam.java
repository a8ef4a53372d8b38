/*
 * Pairs a captcha string with a payPwd string in one serializable object; both stay null until
 * their setters run, and neither is checked.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class ForgetPaywordRequestParam implements Serializable {

    private String captcha;
    private String payPwd;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

}
