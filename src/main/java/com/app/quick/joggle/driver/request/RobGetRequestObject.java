/*
 * Adds one parameter reference to the base request; it is null by default and stored as given.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class RobGetRequestObject extends BaseRequestObject {

	private RobGetRequestParam param;

	public RobGetRequestParam getParam() {
		return param;
	}

	public void setParam(RobGetRequestParam param) {
		this.param = param;
	}

}
