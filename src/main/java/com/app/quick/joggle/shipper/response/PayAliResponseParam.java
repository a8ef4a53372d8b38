/*
 * Serializable wrapper for one paramStr string; HZGoodsorderResponseParam nests it as its param
 * field.
 */
package com.app.quick.joggle.shipper.response;

import java.io.Serializable;

public class PayAliResponseParam implements Serializable {

    private String paramStr;

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

}
