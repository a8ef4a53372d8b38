/*
 * Adds one WeChatOrderResponseParam, held in data, to BaseResponseObject; data stays null until
 * setData assigns it.
 */
package com.app.quick.joggle.shipper.response;

import com.app.quick.joggle.object.BaseResponseObject;

/**
 * @描述 微信订单响应对象
 */
public class WeChatOrderResponseObject extends BaseResponseObject {

    private WeChatOrderResponseParam data;

    public WeChatOrderResponseParam getData() {
        return data;
    }

    public void setData(WeChatOrderResponseParam data) {
        this.data = data;
    }
}
