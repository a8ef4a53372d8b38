/*
 * Wraps the base request around one parameter object whose many optional fields can each be set on
 * their own.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class UpdateUserInfoRequestObject extends BaseRequestObject {

	private UpdateUserInfoRequestParam param;

	public UpdateUserInfoRequestParam getParam() {
		return param;
	}

	public void setParam(UpdateUserInfoRequestParam param) {
		this.param = param;
	}

}
