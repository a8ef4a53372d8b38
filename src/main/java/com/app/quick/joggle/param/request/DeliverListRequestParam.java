/*
 * Groups four independent text values, queryType, origin, destination and goodsDate, into one
 * serializable object whose setters only assign.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class DeliverListRequestParam implements Serializable {

    private String queryType;
    private String origin;
    private String destination;
    /**
     * goodsDate is plain text; no date parsing or format check happens here, so any string, empty
     * or null, is accepted and returned unchanged.
     */
    private String goodsDate;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getGoodsDate() {
        return goodsDate;
    }

    public void setGoodsDate(String goodsDate) {
        this.goodsDate = goodsDate;
    }

}
