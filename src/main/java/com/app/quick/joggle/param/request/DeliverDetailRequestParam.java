/*
 * Bundles three independent strings, goodsId, queryType and userId, into one serializable object.
 * Each setter only stores its argument, so any field left unset stays null, and none is derived
 * from another.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class DeliverDetailRequestParam implements Serializable {

    private String goodsId;
    private String queryType;
    private String userId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
