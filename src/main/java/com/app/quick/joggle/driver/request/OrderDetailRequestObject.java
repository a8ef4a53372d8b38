/*
 * Extends the base request with a single parameter object that stays null until setParam stores
 * it, with no validation.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class OrderDetailRequestObject extends BaseRequestObject {

	private OrderDetailRequestParam param;

	public OrderDetailRequestParam getParam() {
		return param;
	}

	public void setParam(OrderDetailRequestParam param) {
		this.param = param;
	}

}
