/*
 * Adds one ReportRequestParam to the inherited request fields, with no checks on either side.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.ReportRequestParam;

public class ReportRequestObject extends BaseRequestObject {

    private ReportRequestParam param;

    public ReportRequestParam getParam() {
        return param;
    }

    public void setParam(ReportRequestParam param) {
        this.param = param;
    }

}
