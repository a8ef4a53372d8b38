/*
 * Wraps a ProvinceRequestParam in the inherited request fields; param is held by reference and is
 * null until set.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.ProvinceRequestParam;

public class ProvinceRequestObject extends BaseRequestObject {

    private ProvinceRequestParam param;

    public ProvinceRequestParam getParam() {
        return param;
    }

    public void setParam(ProvinceRequestParam param) {
        this.param = param;
    }

}
