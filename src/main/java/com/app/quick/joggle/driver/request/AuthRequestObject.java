/*
 * Adds one parameter object to the inherited base request; the field stays null until setParam is
 * called.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class AuthRequestObject extends BaseRequestObject {

	private AuthRequestParam param;

	public AuthRequestParam getParam() {
		return param;
	}

	public void setParam(AuthRequestParam param) {
		this.param = param;
	}

}
