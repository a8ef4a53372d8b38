/*
 * Pairs the shared request fields with one DriverDetailRequestParam, held by reference; getParam
 * returns null until setParam is called.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.DriverDetailRequestParam;

public class DriverDetailRequestObject extends BaseRequestObject {

    private DriverDetailRequestParam param;

    public DriverDetailRequestParam getParam() {
        return param;
    }

    public void setParam(DriverDetailRequestParam param) {
        this.param = param;
    }

}
