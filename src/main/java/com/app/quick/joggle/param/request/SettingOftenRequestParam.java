/*
 * Holds orderId, queryType and loginType as three independent strings in one serializable object.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class SettingOftenRequestParam implements Serializable {

    /**
     * None of the three fields is derived from another; a caller must set each one it needs,
     * otherwise it stays null.
     */
    private String orderId;
    private String queryType;
    private String loginType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

}
