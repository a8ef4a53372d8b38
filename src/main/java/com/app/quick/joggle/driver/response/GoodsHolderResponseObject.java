/*
 * Wraps a single GoodsHolderResponseParam record on top of BaseResponseObject; the record is null
 * until setRecord runs.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.object.BaseResponseObject;

public class GoodsHolderResponseObject extends BaseResponseObject{

    private GoodsHolderResponseParam record;

    public GoodsHolderResponseParam getRecord() {
        return record;
    }

    public void setRecord(GoodsHolderResponseParam record) {
        this.record = record;
    }
}
