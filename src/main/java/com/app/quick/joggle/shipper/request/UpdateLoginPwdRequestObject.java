/*
 * Shipper-side request whose payload type is the driver package's UpdateLoginPwdRequestParam, so
 * any change to that driver class also changes what this request carries.
 */
package com.app.quick.joggle.shipper.request;

import com.app.quick.joggle.driver.request.UpdateLoginPwdRequestParam;
import com.app.quick.joggle.object.BaseRequestObject;

public class UpdateLoginPwdRequestObject extends BaseRequestObject {

    private UpdateLoginPwdRequestParam param;

    public UpdateLoginPwdRequestParam getParam() {
        return param;
    }

    public void setParam(UpdateLoginPwdRequestParam param) {
        this.param = param;
    }
}
