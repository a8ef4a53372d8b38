/*
 * Adds a ShipperRequestParam to the inherited request fields; the class is spelled
 * ShipperRequestObjcet, so references must use that exact spelling.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.ShipperRequestParam;

public class ShipperRequestObjcet extends BaseRequestObject {

    private ShipperRequestParam param;

    public ShipperRequestParam getParam() {
        return param;
    }

    public void setParam(ShipperRequestParam param) {
        this.param = param;
    }

}
