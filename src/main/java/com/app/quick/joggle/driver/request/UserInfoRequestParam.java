/*
 * Wraps one userId string.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class UserInfoRequestParam implements Serializable {

	private String userId;

	/**
	 * The no-argument constructor leaves userId null; the one-argument form sets it in one step.
	 */
	public UserInfoRequestParam() {
	}

	public UserInfoRequestParam(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
