/*
 * Adds one parameter object to the inherited base request; it stays null until setParam is called,
 * and nothing validates it.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class EditOrderRequestObject extends BaseRequestObject {

	private EditOrderRequestParam param;

	public EditOrderRequestParam getParam() {
		return param;
	}

	public void setParam(EditOrderRequestParam param) {
		this.param = param;
	}

}
