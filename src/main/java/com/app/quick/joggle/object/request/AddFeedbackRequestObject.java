/*
 * Adds one AddFeedbackRequestParam to the inherited request fields; the param is held by reference
 * and returned unchanged.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.AddFeedbackRequestParam;

public class AddFeedbackRequestObject extends BaseRequestObject {

    private AddFeedbackRequestParam param;

    public AddFeedbackRequestParam getParam() {
        return param;
    }

    public void setParam(AddFeedbackRequestParam param) {
        this.param = param;
    }

}
