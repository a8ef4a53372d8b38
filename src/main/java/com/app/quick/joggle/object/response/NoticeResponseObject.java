/*
 * Extends the shared response fields with a total count, a firstQueryTime string and a list of
 * NoticeResponeParam records.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.NoticeResponeParam;

import java.util.List;

public class NoticeResponseObject extends BaseResponseObject {

    private int totalCount;
    private String firstQueryTime;
    /**
     * The list is held by reference and is null until setRecordList runs, so an unset list reads
     * as null rather than empty.
     */
    private List<NoticeResponeParam> recordList;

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

    public List<NoticeResponeParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<NoticeResponeParam> recordList) {
        this.recordList = recordList;
    }

}
