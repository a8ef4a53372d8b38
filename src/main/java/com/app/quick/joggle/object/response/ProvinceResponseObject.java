/*
 * Response on BaseResponseObject that carries a list of ProvinceModel entries, held by reference
 * and null until setRecordList is called.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.ProvinceModel;
import com.app.quick.joggle.object.BaseResponseObject;

import java.util.List;

public class ProvinceResponseObject extends BaseResponseObject {
    private List<ProvinceModel> recordList;

    public List<ProvinceModel> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ProvinceModel> recordList) {
        this.recordList = recordList;
    }
}
