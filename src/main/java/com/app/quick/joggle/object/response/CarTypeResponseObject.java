/*
 * Car type response on BaseResponseObject that carries a list of CarTypeResponseParam entries.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.CarTypeResponseParam;

import java.util.List;

/**
 * 车型
 */
public class CarTypeResponseObject extends BaseResponseObject {
    /**
     * Holds the list passed to setRecordList by reference and is null until that call.
     */
    private List<CarTypeResponseParam> recordList;

    public List<CarTypeResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<CarTypeResponseParam> recordList) {
        this.recordList = recordList;
    }
}
