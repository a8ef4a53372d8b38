/*
 * Holds the inputs for a delivery-fee lookup: a fee id, an origin and a destination as
 * latitude/longitude pairs, and a vehicle type id. There is no validation, so each getter returns
 * whatever was last set, or null if nothing was set.
 */
package com.app.quick.joggle.shipper.request;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape, and adding or renaming fields changes it.
 */
public class GetDeliverRequestParam implements Serializable {

    /**
     * 配送费id，预估订单金额的配送费id
     */
    private String disid;

    /**
     * 起始地纬度
     */
    private Double orgLat;

    /**
     * 起始地经度
     */
    private Double orgLon;

    /**
     * 目的地纬度
     */
    private Double desLat;

    /**
     * 目的地经度
     */
    private Double desLon;

    /**
     * 车辆类型id，可空
     */
    private String carTypeId;

    public String getDisid() {
        return disid;
    }

    public void setDisid(String disid) {
        this.disid = disid;
    }

    /**
     * Coordinates are boxed Double, so an unset value reads as null, and unboxing it into a double
     * throws NullPointerException.
     */
    public Double getOrgLat() {
        return orgLat;
    }

    public void setOrgLat(Double orgLat) {
        this.orgLat = orgLat;
    }

    public Double getOrgLon() {
        return orgLon;
    }

    public void setOrgLon(Double orgLon) {
        this.orgLon = orgLon;
    }

    public Double getDesLat() {
        return desLat;
    }

    public void setDesLat(Double desLat) {
        this.desLat = desLat;
    }

    public Double getDesLon() {
        return desLon;
    }

    public void setDesLon(Double desLon) {
        this.desLon = desLon;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }
}
