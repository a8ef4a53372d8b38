/*
 * Serializable request parameter that holds a driver ID and an optional shipper ID as plain
 * strings; nothing here checks that the driver ID is present.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class DeleteDriverRequestParam implements Serializable {
    private String shipperId;// 经纪人id 非必填
    private String driverId;// 司机ID

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
