/*
 * Carries a DeleteOrderRequestParam alongside the inherited token, userId and client fields; param
 * is null until set.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.DeleteOrderRequestParam;

public class DeleteOrderRequestObject extends BaseRequestObject {

    private DeleteOrderRequestParam param;

    public DeleteOrderRequestParam getParam() {
        return param;
    }

    public void setParam(DeleteOrderRequestParam param) {
        this.param = param;
    }

}
