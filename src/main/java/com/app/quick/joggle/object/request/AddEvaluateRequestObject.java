/*
 * Wraps an AddEvaluateRequestParam inside the shared request fields inherited from
 * BaseRequestObject; param stays null until setParam runs.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.AddEvaluateRequestParam;

public class AddEvaluateRequestObject extends BaseRequestObject {

    private AddEvaluateRequestParam param;

    public AddEvaluateRequestParam getParam() {
        return param;
    }

    public void setParam(AddEvaluateRequestParam param) {
        this.param = param;
    }

}
