/*
 * Gathers four strings, origin, destination, queryType and goodsId, into one serializable object;
 * each getter returns whatever its setter last stored, or null.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class HZDriverListRequestParam implements Serializable {

    private String origin;
    private String destination;
    private String queryType;
    /**
     * goodsId sits beside the route fields, but nothing here ties them together; any combination,
     * including all null, is accepted.
     */
    private String goodsId;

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

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

}
