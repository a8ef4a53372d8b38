/*
 * Holds a phone number and three type fields as plain strings with no validation, so every field
 * stays null until set. Being Serializable, it can be nested in other serialized objects or a
 * Bundle.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class CaptchRequestParam implements Serializable {

	private String phone;
	private String actionType;
	private String memberType;
	private String type;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
