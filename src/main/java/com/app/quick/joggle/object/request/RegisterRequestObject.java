/*
 * Pairs a RegisterRequestParam with the shared request fields; getParam hands back the same object
 * setParam received.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.RegisterRequestParam;

public class RegisterRequestObject extends BaseRequestObject {

    private RegisterRequestParam param;

    public RegisterRequestParam getParam() {
        return param;
    }

    public void setParam(RegisterRequestParam param) {
        this.param = param;
    }

}
