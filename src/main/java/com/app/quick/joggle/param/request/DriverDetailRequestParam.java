/*
 * Serializable wrapper around a single driverId string, which stays null until setDriverId is
 * called.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class DriverDetailRequestParam implements Serializable {

    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

}
