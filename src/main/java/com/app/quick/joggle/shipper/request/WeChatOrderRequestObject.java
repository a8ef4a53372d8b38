/*
 * Wraps a WeChatOrderRequestParam payload in the BaseRequestObject envelope; param stays null
 * until setParam assigns it.
 */
package com.app.quick.joggle.shipper.request;

import com.app.quick.joggle.object.BaseRequestObject;

/**
 * @描述 请求微信订单对象
 */
public class WeChatOrderRequestObject extends BaseRequestObject {

    private WeChatOrderRequestParam param;

    public WeChatOrderRequestParam getParam() {
        return param;
    }

    public void setParam(WeChatOrderRequestParam param) {
        this.param = param;
    }
}
