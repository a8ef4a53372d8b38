/*
 * Serializable holder for one string identifier; its accessors store and return the value
 * unchanged, and it is null until set.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class RobGetRequestParam implements Serializable {

	private String supplygoodsId;

	public String getSupplygoodsId() {
		return supplygoodsId;
	}

	public void setSupplygoodsId(String supplygoodsId) {
		this.supplygoodsId = supplygoodsId;
	}

}
