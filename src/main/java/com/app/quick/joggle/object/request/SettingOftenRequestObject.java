/*
 * Wraps a SettingOftenRequestParam in the shared request fields; the reference is stored as
 * passed, so later edits to it show through.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.SettingOftenRequestParam;

public class SettingOftenRequestObject extends BaseRequestObject {

    private SettingOftenRequestParam param;

    public SettingOftenRequestParam getParam() {
        return param;
    }

    public void setParam(SettingOftenRequestParam param) {
        this.param = param;
    }

}
