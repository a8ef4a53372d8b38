/*
 * Carries a SeeUserRequestParam alongside the shared request fields; the param is null until
 * setParam runs.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.SeeUserRequestParam;

public class SeeUserRequestObject extends BaseRequestObject {

    private SeeUserRequestParam param;

    public SeeUserRequestParam getParam() {
        return param;
    }

    public void setParam(SeeUserRequestParam param) {
        this.param = param;
    }

}
