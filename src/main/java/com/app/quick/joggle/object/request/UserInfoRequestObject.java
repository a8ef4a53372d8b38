/*
 * Wraps param.request.UserInfoRequestParam in the shared request fields; it is a different class
 * from the driver.request class of the same name.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.UserInfoRequestParam;

public class UserInfoRequestObject extends BaseRequestObject {

    private UserInfoRequestParam param;

    public UserInfoRequestParam getParam() {
        return param;
    }

    public void setParam(UserInfoRequestParam param) {
        this.param = param;
    }

}
