/*
 * Holds a ForgetPaywordRequestParam, a type separate from ForgetPasswordRequestParam, alongside
 * the inherited request fields; param is null until set.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.ForgetPaywordRequestParam;

public class ForgetPaywordRequestObject extends BaseRequestObject {

    private ForgetPaywordRequestParam param;

    public ForgetPaywordRequestParam getParam() {
        return param;
    }

    public void setParam(ForgetPaywordRequestParam param) {
        this.param = param;
    }

}
