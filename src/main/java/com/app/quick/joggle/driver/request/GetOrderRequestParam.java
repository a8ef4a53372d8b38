/*
 * Serializable holder for a single string identifier that stays null until set, is stored
 * unchanged and is never checked.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class GetOrderRequestParam implements Serializable {

	private String supplygoodsId;

	public String getSupplygoodsId() {
		return supplygoodsId;
	}

	public void setSupplygoodsId(String supplygoodsId) {
		this.supplygoodsId = supplygoodsId;
	}

}
