/*
 * Driver detail response on BaseResponseObject that wraps one DriverDetailResponseParam record,
 * null until setRecord is called.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.DriverDetailResponseParam;

public class DriverDetailResponseObject extends BaseResponseObject {
    private DriverDetailResponseParam record;

    public DriverDetailResponseParam getRecord() {
        return record;
    }

    public void setRecord(DriverDetailResponseParam record) {
        this.record = record;
    }
}
