/*
 * Extends the base request with a single parameter reference that the setter stores directly and
 * the getter returns.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class CashOutRequestObject extends BaseRequestObject {

	private CashOutRequestParam param;

	public CashOutRequestParam getParam() {
		return param;
	}

	public void setParam(CashOutRequestParam param) {
		this.param = param;
	}

}
