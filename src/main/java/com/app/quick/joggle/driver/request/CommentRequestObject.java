/*
 * Puts a CommentRequestParam under the shared BaseRequestObject fields, the same
 * param-inside-object shape the data-dictionary request uses.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;

public class CommentRequestObject extends BaseRequestObject {

	private CommentRequestParam param;

	public CommentRequestParam getParam() {
		return param;
	}

	public void setParam(CommentRequestParam param) {
		this.param = param;
	}

}
