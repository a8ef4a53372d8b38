/*
 * Carries phone, userPwd and captcha as three plain strings in one serializable object; each
 * starts as null.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class ForgetPasswordRequestParam implements Serializable {

    private String phone;
    /**
     * userPwd is stored exactly as passed to the setter; this class does no trimming, checking or
     * conversion.
     */
    private String userPwd;
    private String captcha;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

}
