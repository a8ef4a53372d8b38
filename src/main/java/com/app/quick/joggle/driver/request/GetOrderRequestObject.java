/*
 * Wraps the base request around a parameter object holding one identifier; the field stays null
 * until it is explicitly set.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class GetOrderRequestObject extends BaseRequestObject {

	private GetOrderRequestParam param;

	public GetOrderRequestParam getParam() {
		return param;
	}

	public void setParam(GetOrderRequestParam param) {
		this.param = param;
	}

}
