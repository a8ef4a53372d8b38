/*
 * Pairs an UpdatePwdRequestParam from the param.request package with the shared request fields;
 * param is null until set.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.UpdatePwdRequestParam;

public class UpdatePwdRequestObject extends BaseRequestObject {

    private UpdatePwdRequestParam param;

    public UpdatePwdRequestParam getParam() {
        return param;
    }

    public void setParam(UpdatePwdRequestParam param) {
        this.param = param;
    }

}
