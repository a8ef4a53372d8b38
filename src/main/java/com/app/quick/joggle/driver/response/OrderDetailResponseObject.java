/*
 * Wraps a single OrderDetailResponseParam record on top of BaseResponseObject; the record is null
 * until setRecord runs.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.object.BaseResponseObject;

public class OrderDetailResponseObject extends BaseResponseObject {


    private OrderDetailResponseParam record;

    public OrderDetailResponseParam getRecord() {
        return record;
    }

    public void setRecord(OrderDetailResponseParam record) {
        this.record = record;
    }

}
