/*
 * Holds orderId, type and tradeType as three independent strings in a serializable object.
 */
package com.app.quick.joggle.shipper.request;

import java.io.Serializable;

public class WeChatOrderRequestParam implements Serializable {

    private String orderId;
    private String type;
    /**
     * tradeType and type are separate fields; setting one never changes the other, and both start
     * null.
     */
    private String tradeType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

}
