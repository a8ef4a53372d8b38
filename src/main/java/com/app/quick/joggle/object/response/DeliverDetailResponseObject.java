/*
 * Shipment detail response on BaseResponseObject that wraps a single DeliverDetailResponseParam
 * record, which stays null until setRecord is called.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.DeliverDetailResponseParam;

/**
 * 货源详情
 */
public class DeliverDetailResponseObject extends BaseResponseObject {
    private DeliverDetailResponseParam record;

    public DeliverDetailResponseParam getRecord() {
        return record;
    }

    public void setRecord(DeliverDetailResponseParam record) {
        this.record = record;
    }
}
