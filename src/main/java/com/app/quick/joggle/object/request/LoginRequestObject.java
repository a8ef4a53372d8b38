/*
 * Adds a LoginRequestParam to the inherited request fields; the param is kept by reference and
 * returned unchanged.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.LoginRequestParam;

public class LoginRequestObject extends BaseRequestObject {

    private LoginRequestParam param;

    public LoginRequestParam getParam() {
        return param;
    }

    public void setParam(LoginRequestParam param) {
        this.param = param;
    }

}
