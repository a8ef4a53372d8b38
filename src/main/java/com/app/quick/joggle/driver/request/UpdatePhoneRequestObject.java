/*
 * Carries the base request plus one parameter reference, which stays null until setParam is called
 * and is not validated.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class UpdatePhoneRequestObject extends BaseRequestObject {

	private UpdatePhoneRequestParam param;

	public UpdatePhoneRequestParam getParam() {
		return param;
	}

	public void setParam(UpdatePhoneRequestParam param) {
		this.param = param;
	}

}
