/*
 * Holds isuse and queryType as two plain strings in a serializable object; both start null and are
 * stored unchanged by their setters.
 */
package com.app.quick.joggle.shipper.request;

import java.io.Serializable;

public class CouponRequestParam implements Serializable {

    private String isuse;
    private String queryType;

    public String getIsuse() {
        return isuse;
    }

    public void setIsuse(String isuse) {
        this.isuse = isuse;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

}
