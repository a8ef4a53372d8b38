/*
 * Extends the base request with a single parameter object that the setter stores and the getter
 * returns; no check occurs when it is set.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class UpdateLoginPwdRequestObject extends BaseRequestObject {

	private UpdateLoginPwdRequestParam param;

	public UpdateLoginPwdRequestParam getParam() {
		return param;
	}

	public void setParam(UpdateLoginPwdRequestParam param) {
		this.param = param;
	}

}
