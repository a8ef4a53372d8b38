/*
 * Pairs the BaseRequestObject envelope with one GetDeliverRequestParam; param is null until
 * setParam assigns it, and the getter returns it unchanged.
 */
package com.app.quick.joggle.shipper.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class GetDeliverRequestObject extends BaseRequestObject {

    private GetDeliverRequestParam param;

    public GetDeliverRequestParam getParam() {
        return param;
    }

    public void setParam(GetDeliverRequestParam param) {
        this.param = param;
    }
}
