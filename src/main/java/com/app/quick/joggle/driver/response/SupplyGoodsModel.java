/*
 * Holds the four double fields orilon, orilat, deslon and deslat, and serves as the element type
 * of HotMapResponseObject's list. Each setter stores the value as given, with no range check.
 */
package com.app.quick.joggle.driver.response;

import java.io.Serializable;

public class SupplyGoodsModel implements Serializable{


    /**
     * Each field defaults to 0.0 until set, so an entry left unfilled reads 0.0 in all four
     * fields.
     */
    private double orilon;
    private double orilat;
    private double deslon;
    private double deslat;

    public double getOrilon() {
        return orilon;
    }

    public void setOrilon(double orilon) {
        this.orilon = orilon;
    }

    public double getOrilat() {
        return orilat;
    }

    public void setOrilat(double orilat) {
        this.orilat = orilat;
    }

    public double getDeslon() {
        return deslon;
    }

    public void setDeslon(double deslon) {
        this.deslon = deslon;
    }

    public double getDeslat() {
        return deslat;
    }

    public void setDeslat(double deslat) {
        this.deslat = deslat;
    }
}
