/*
 * Top-up response with two independent payloads on top of BaseResponseObject: a
 * PayAliResponseParam under param and a SetMoneyResponseParam under record. Either one may be null
 * while the other is set.
 */
package com.app.quick.joggle.shipper.response;

import com.app.quick.joggle.object.BaseResponseObject;

public class SetMoneyResponseObject extends BaseResponseObject {

    private PayAliResponseParam param;
    private SetMoneyResponseParam record;

    public PayAliResponseParam getParam() {
        return param;
    }

    public void setParam(PayAliResponseParam param) {
        this.param = param;
    }

    public SetMoneyResponseParam getRecord() {
        return record;
    }

    public void setRecord(SetMoneyResponseParam record) {
        this.record = record;
    }
}
