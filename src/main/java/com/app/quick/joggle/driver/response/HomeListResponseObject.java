/*
 * Wraps a list of HomeListResponseParam rows with a total count and a query time string, on top of
 * BaseResponseObject, using plain accessors.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.object.BaseResponseObject;

import java.util.List;

public class HomeListResponseObject extends BaseResponseObject{


    private int totalCount;
    private String firstQueryTime;
    /**
     * The getter returns this same list object, not a copy, so removing rows from it also changes
     * what this object holds.
     */
    private List<HomeListResponseParam> recordList;

    public List<HomeListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<HomeListResponseParam> recordList) {
        this.recordList = recordList;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }







}
