/*
 * Serializable holder for one userId string, null until setUserId assigns it, with no checks.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class SeeUserRequestParam implements Serializable {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
