/*
 * Carries an EvaluateLabelRequestParam on top of the inherited request fields; unlike the list
 * requests here, it has no pagination field.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.EvaluateLabelRequestParam;

public class EvaluateLabelRequestObject extends BaseRequestObject {

    private EvaluateLabelRequestParam param;

    public EvaluateLabelRequestParam getParam() {
        return param;
    }

    public void setParam(EvaluateLabelRequestParam param) {
        this.param = param;
    }

}
