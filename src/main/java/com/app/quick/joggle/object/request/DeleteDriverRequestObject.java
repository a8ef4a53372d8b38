/*
 * Extends the shared request fields with one DeleteDriverRequestParam; nothing here requires the
 * param to be set before use.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.DeleteDriverRequestParam;

public class DeleteDriverRequestObject extends BaseRequestObject {

    private DeleteDriverRequestParam param;

    public DeleteDriverRequestParam getParam() {
        return param;
    }

    public void setParam(DeleteDriverRequestParam param) {
        this.param = param;
    }

}
