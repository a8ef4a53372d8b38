/*
 * Combines the fields inherited from BaseRequestObject with one CallDriverRequestParam, held by
 * reference and null until set.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.CallDriverRequestParam;

public class CallDriverRequestObject extends BaseRequestObject {

    private CallDriverRequestParam param;

    public CallDriverRequestParam getParam() {
        return param;
    }

    public void setParam(CallDriverRequestParam param) {
        this.param = param;
    }

}
