/*
 * Paged wallet list response on BaseResponseObject: a page of WalletListResponseParam records plus
 * a total count, a total amount and the query time of the first record.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.response.WalletListResponseParam;

import java.util.List;

public class WalletListResponseObject extends BaseResponseObject {

    /**
     * Primitive int that reads 0 until set.
     */
    private int totalCount;// 分页数
    /**
     * Stored as a binary double, so decimal amounts are approximate; for example 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double allMoney;// 总金额
    private String firstQueryTime;// 第一条查询时间
    private List<WalletListResponseParam> recordList;

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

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

    public List<WalletListResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<WalletListResponseParam> recordList) {
        this.recordList = recordList;
    }
}
