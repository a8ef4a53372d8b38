/*
 * Statistics response on BaseResponseObject that carries a list of DataIndexResponseParam entries.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.DataIndexResponseParam;

import java.util.List;

/**
 * 数据统计
 */
public class DataIndexResponseObject extends BaseResponseObject {

    /**
     * Null until setDataList is called; the getter returns the same list instance that was set.
     */
    private List<DataIndexResponseParam> dataList;

    public List<DataIndexResponseParam> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataIndexResponseParam> dataList) {
        this.dataList = dataList;
    }
}
