/*
 * Wraps one goodsId string, stored and returned unchanged and null until set.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class OrderDetailRequestParam implements Serializable {

	private String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
