/*
 * Wraps a single PayOrderRequestEntity as param; the setter stores the given reference, so no copy
 * is made.
 */
package com.app.quick.joggle.shipper.response;

import java.io.Serializable;

public class WeChatOrderResponseParam implements Serializable {

    private PayOrderRequestEntity param;

    public PayOrderRequestEntity getParam() {
        return param;
    }

    public void setParam(PayOrderRequestEntity param) {
        this.param = param;
    }

}
