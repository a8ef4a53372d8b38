/*
 * Gathers a phone, a captcha and several password strings in one object. Nothing here checks that
 * any of them are set or that they relate, so the caller decides which fields a request fills.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class UpdateLoginPwdRequestParam implements Serializable {

	private String phone;
	private String captcha;
	/**
	 * Each field holds whatever text the caller sets; no hashing or masking happens in this class.
	 */
	private String userPwd;
	private String oldPwd;
	private String newPwd;
	private String payPwd;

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

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

}
