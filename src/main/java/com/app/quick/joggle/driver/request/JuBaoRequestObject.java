/*
 * Adds one parameter reference to the base request; the setter keeps it as given, and it is null
 * by default.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class JuBaoRequestObject extends BaseRequestObject {

	private JuBaoRequestParam param;

	public JuBaoRequestParam getParam() {
		return param;
	}

	public void setParam(JuBaoRequestParam param) {
		this.param = param;
	}

}
