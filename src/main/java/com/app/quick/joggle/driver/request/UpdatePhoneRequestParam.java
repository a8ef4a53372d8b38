package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class UpdatePhoneRequestParam implements Serializable {

	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
