/*
 * Serializable holder for one goodsId string, which is null until setGoodsId stores a value;
 * nothing is validated.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class DeleteOrderRequestParam implements Serializable {

    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

}
