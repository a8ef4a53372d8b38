/*
 * Response that adds a list of CouponResponseParam records to BaseResponseObject; recordList is
 * null rather than empty until set, and the list is stored as given, not copied.
 */
package com.app.quick.joggle.shipper.response;

import com.app.quick.joggle.object.BaseResponseObject;

import java.util.List;

/**
 * @描述 我的优惠券响应对象
 */
public class CouponResponseObject extends BaseResponseObject {

    private List<CouponResponseParam> recordList;

    public List<CouponResponseParam> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<CouponResponseParam> recordList) {
        this.recordList = recordList;
    }
}
