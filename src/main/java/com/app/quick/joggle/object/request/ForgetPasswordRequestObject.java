/*
 * Wraps a ForgetPasswordRequestParam in the shared request fields; the param is stored as given,
 * null included, and returned unchanged.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.ForgetPasswordRequestParam;

public class ForgetPasswordRequestObject extends BaseRequestObject {

    private ForgetPasswordRequestParam param;

    public ForgetPasswordRequestParam getParam() {
        return param;
    }

    public void setParam(ForgetPasswordRequestParam param) {
        this.param = param;
    }

}
