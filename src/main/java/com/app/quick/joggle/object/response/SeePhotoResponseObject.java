/*
 * Response on BaseResponseObject that wraps one SeePhotoResponseParam record, null until setRecord
 * is called.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.SeePhotoResponseParam;

public class SeePhotoResponseObject extends BaseResponseObject {

    private SeePhotoResponseParam record;

    public SeePhotoResponseParam getRecord() {
        return record;
    }

    public void setRecord(SeePhotoResponseParam record) {
        this.record = record;
    }
}
