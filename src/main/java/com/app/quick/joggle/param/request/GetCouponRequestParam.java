/*
 * Holds two strings, disid and type, in one serializable object; neither setter checks or converts
 * its argument, and both start null.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class GetCouponRequestParam implements Serializable {

    private String disid;
    private String type;

    public String getDisid() {
        return disid;
    }

    public void setDisid(String disid) {
        this.disid = disid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
