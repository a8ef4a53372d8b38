/*
 * Adds one WithdrawalRequestParam to the inherited request fields; it is stored by reference and
 * returned unchanged.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.WithdrawalRequestParam;

public class WithdrawalRequestObject extends BaseRequestObject {

    private WithdrawalRequestParam param;

    public WithdrawalRequestParam getParam() {
        return param;
    }

    public void setParam(WithdrawalRequestParam param) {
        this.param = param;
    }

}
