/*
 * Adds a DeliverRequestParam to the inherited request fields; the accessors do no checking.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.DeliverRequestParam;

public class DeliverRequestObject extends BaseRequestObject {

    private DeliverRequestParam param;

    public DeliverRequestParam getParam() {
        return param;
    }

    public void setParam(DeliverRequestParam param) {
        this.param = param;
    }

}
