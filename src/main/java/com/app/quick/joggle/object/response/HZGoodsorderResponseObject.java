/*
 * Extends the shared response fields with a total count, a firstQueryTime string and a list of
 * HZGoodsorderResponseParam records.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.HZGoodsorderResponseParam;

import java.util.List;

public class HZGoodsorderResponseObject extends BaseResponseObject {

    /**
     * Set independently of recordList, so it can differ from the list length; for example, a total
     * of 25 can come with 10 records in one page.
     */
    private int totalCount;
    private String firstQueryTime;
    private List<HZGoodsorderResponseParam> recordList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

    public List<HZGoodsorderResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<HZGoodsorderResponseParam> recordList) {
        this.recordList = recordList;
    }

}
