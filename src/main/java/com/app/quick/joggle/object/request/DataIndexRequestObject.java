/*
 * Pairs the shared request fields with a DataIndexRequestParam; getParam returns exactly the
 * object last passed to setParam.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;

public class DataIndexRequestObject extends BaseRequestObject {

    private DataIndexRequestParam param;

    public DataIndexRequestParam getParam() {
        return param;
    }

    public void setParam(DataIndexRequestParam param) {
        this.param = param;
    }

}
