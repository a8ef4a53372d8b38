/*
 * Describes one list entry as seven strings, recordId, imgurl, name, carId, carLongType,
 * createdate and phone, in a serializable object whose setters only assign.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class HZDriverListResponseParam implements Serializable {

    private String recordId;
    private String imgurl;
    private String name;
    private String carId;
    /**
     * carLongType is a string, not a number, so any numeric comparison on it needs parsing first.
     */
    private String carLongType;
    /**
     * createdate is kept as text; this class neither parses nor formats it, so it returns exactly
     * what was set.
     */
    private String createdate;
    private String phone;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
