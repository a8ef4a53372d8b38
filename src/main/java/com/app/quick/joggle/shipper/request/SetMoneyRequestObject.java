/*
 * Wraps a SetMoneyRequestParam payload in the BaseRequestObject envelope; param stays null until
 * setParam is called.
 */
package com.app.quick.joggle.shipper.request;

import com.app.quick.joggle.object.BaseRequestObject;

/**
 * @描述 请求充值对象
 */
public class SetMoneyRequestObject extends BaseRequestObject {

    private SetMoneyRequestParam param;

    public SetMoneyRequestParam getParam() {
        return param;
    }

    public void setParam(SetMoneyRequestParam param) {
        this.param = param;
    }
}
