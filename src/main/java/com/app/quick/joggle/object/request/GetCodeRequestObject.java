/*
 * Wraps a CaptchRequestParam in the shared request fields; that class comes from the
 * driver.request package rather than param.request.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.driver.request.CaptchRequestParam;

public class GetCodeRequestObject extends BaseRequestObject {

    private CaptchRequestParam param;

    public CaptchRequestParam getParam() {
        return param;
    }

    public void setParam(CaptchRequestParam param) {
        this.param = param;
    }

}
