/*
 * Carries the base request plus one parameter reference; the accessors store and return that
 * reference unchanged, with no checks.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class FeedBackRequestObject extends BaseRequestObject {

	private FeedBackRequestParam param;

	public FeedBackRequestParam getParam() {
		return param;
	}

	public void setParam(FeedBackRequestParam param) {
		this.param = param;
	}

}
