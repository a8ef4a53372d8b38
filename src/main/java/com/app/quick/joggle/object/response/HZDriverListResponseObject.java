/*
 * Paged list response built on BaseResponseObject: it pairs a page of HZDriverListResponseParam
 * records with a total count and the query time of the first record.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.HZDriverListResponseParam;

import java.util.List;

public class HZDriverListResponseObject extends BaseResponseObject {
    /**
     * Primitive int, so it reads 0 until setTotalCount is called.
     */
    private int totalCount;// 分页数
    /**
     * Kept as a string; no parsing or formatting happens here.
     */
    private String firstQueryTime;// 第一条查询时间
    private List<HZDriverListResponseParam> recordList;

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

    public List<HZDriverListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<HZDriverListResponseParam> recordList) {
        this.recordList = recordList;
    }
}
