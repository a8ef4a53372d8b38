/*
 * Wraps a page of order rows with a total count and a query time string, on top of
 * BaseResponseObject. Unlike the other list wrappers, which use recordList, it keeps the rows in a
 * field named orderList.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.object.BaseResponseObject;

import java.util.List;

public class OrderListResponseObject extends BaseResponseObject{

    private int totalCount;
    private String firstQueryTime;
    /**
     * Null until setOrderList runs, and the getter hands back the same list object that was
     * stored.
     */
    private List<OrderListResponseParam> orderList;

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

    public List<OrderListResponseParam> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListResponseParam> orderList) {
        this.orderList = orderList;
    }
}
