/*
 * Carries an account query result on top of BaseResponseObject: a money total, a record count, a
 * query time string and a list of AccountInfoResponseParam rows. Each setter stores its value as
 * given, and each getter returns it unchanged.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.object.BaseResponseObject;

import java.util.List;

public class AccountInfoResponseObject extends BaseResponseObject {

    private double allMoney;
    private int totalCount;
    private String firstQueryTime;

    /**
     * Null until setRecordList runs, and the getter returns this same list object, so edits made
     * through it show up here.
     */
    private List<AccountInfoResponseParam> recordList;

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




    public List<AccountInfoResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<AccountInfoResponseParam> recordList) {
        this.recordList = recordList;
    }
}
