/*
 * Wraps a single content string, stored and returned unchanged; it stays null until set.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class FeedBackRequestParam implements Serializable {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
