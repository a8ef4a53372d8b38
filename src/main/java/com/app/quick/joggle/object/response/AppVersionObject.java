/*
 * Response envelope built on BaseResponseObject that carries one AppVersionParam, stored and
 * returned as the same reference by its getter and setter.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.AppVersionParam;

public class AppVersionObject extends BaseResponseObject {
    private AppVersionParam param;

    public AppVersionParam getParam() {
        return param;
    }

    public void setParam(AppVersionParam param) {
        this.param = param;
    }
}
