package com.app.quick.model;

import java.io.Serializable;

/**
 * Home screen event. The no-arg constructor leaves type at 0; lat and lon stay 0 until set.
 */
public class HomeEvent implements Serializable {

    /**
     * 状态
     */
    private int type = 0;

    /**
     * 纬度
     */
    private double lat;

    /**
     * 经度
     */
    private double lon;

    public HomeEvent() {
    }

    public HomeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
