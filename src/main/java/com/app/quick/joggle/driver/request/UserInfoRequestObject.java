/*
 * Adds one parameter reference to the base request; it is stored exactly as given and stays null
 * until set.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class UserInfoRequestObject extends BaseRequestObject {

	private UserInfoRequestParam param;

	public UserInfoRequestParam getParam() {
		return param;
	}

	public void setParam(UserInfoRequestParam param) {
		this.param = param;
	}

}
