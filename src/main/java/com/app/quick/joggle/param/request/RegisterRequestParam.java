/*
 * Carries five strings, phone, captch, loginPwd, invitationCode and type, in one serializable
 * object whose setters only assign.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class RegisterRequestParam implements Serializable {

    private String phone;
    private String captch;
    /**
     * loginPwd is stored as passed, with no trimming or conversion in this class.
     */
    private String loginPwd;
    /**
     * invitationCode has no default and no check here; when the caller never sets it, the getter
     * returns null rather than an empty string.
     */
    private String invitationCode;
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptch() {
        return captch;
    }

    public void setCaptch(String captch) {
        this.captch = captch;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
