/*
 * Collects five independent strings, loginName, userPwd, captch, type and loginType, into one
 * serializable object; each starts as null and is stored unchanged.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class LoginRequestParam implements Serializable {

    private String loginName;
    private String userPwd;
    private String captch;
    /**
     * type and loginType are two separate fields; setting one leaves the other untouched, so both
     * must be set when both are needed.
     */
    private String type;
    private String loginType;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getCaptch() {
        return captch;
    }

    public void setCaptch(String captch) {
        this.captch = captch;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

}
