/*
 * Wraps a DeliverDetailRequestParam in the shared request fields; the param is stored by
 * reference, so later edits to it show through.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.DeliverDetailRequestParam;

public class DeliverDetailRequestObject extends BaseRequestObject {

    private DeliverDetailRequestParam param;

    public DeliverDetailRequestParam getParam() {
        return param;
    }

    public void setParam(DeliverDetailRequestParam param) {
        this.param = param;
    }

}
