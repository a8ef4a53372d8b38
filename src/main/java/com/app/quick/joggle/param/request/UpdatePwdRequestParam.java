/*
 * Pairs oldPwd and newPwd strings in one serializable object; this class neither compares them nor
 * checks that they differ.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class UpdatePwdRequestParam implements Serializable {

    private String oldPwd;
    private String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

}
