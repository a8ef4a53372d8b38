/*
 * Pairs a phone string with a captcha string; the class stores both unchanged, checks neither, and
 * leaves each null until set.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class UpdatePhoneRequestParam implements Serializable {

	private String phone;
	private String captcha;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

}
