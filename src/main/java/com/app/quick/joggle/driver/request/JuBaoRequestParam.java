/*
 * Pairs a phone string with an info string; both are stored as given, and nothing here checks the
 * phone's format.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class JuBaoRequestParam implements Serializable {

	private String phone;
	private String info;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

}
