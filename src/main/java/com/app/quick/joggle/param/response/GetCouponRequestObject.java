/*
 * Request envelope on BaseRequestObject that wraps one GetCouponRequestParam, stored and returned
 * by reference through its getter and setter.
 */
package com.app.quick.joggle.param.response;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.GetCouponRequestParam;

public class GetCouponRequestObject extends BaseRequestObject {
    private GetCouponRequestParam param;

    public GetCouponRequestParam getParam() {
        return param;
    }

    public void setParam(GetCouponRequestParam param) {
        this.param = param;
    }
}
