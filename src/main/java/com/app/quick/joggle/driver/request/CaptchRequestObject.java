/*
 * Holds one parameter object on top of the base request, null until set, and returns that same
 * reference.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class CaptchRequestObject extends BaseRequestObject {

	private CaptchRequestParam param;

	public CaptchRequestParam getParam() {
		return param;
	}

	public void setParam(CaptchRequestParam param) {
		this.param = param;
	}

}
