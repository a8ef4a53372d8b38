/*
 * Wraps a list of CommentTipsListResponseParam rows with a total count and a query time string, on
 * top of BaseResponseObject, using plain accessors with no checks.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.object.BaseResponseObject;

import java.util.List;

public class CommentTipsListResponseObject extends BaseResponseObject{


    private int totalCount;
    private String firstQueryTime;
    /**
     * Null until set, so callers check it before iterating; an unset totalCount reads 0 whether or
     * not the list is empty.
     */
    private List<CommentTipsListResponseParam> recordList;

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

    public List<CommentTipsListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<CommentTipsListResponseParam> recordList) {
        this.recordList = recordList;
    }






}
