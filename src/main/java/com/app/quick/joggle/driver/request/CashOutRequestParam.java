/*
 * Carries an amount, a pay password and a withdrawal type; the amount stays a String, so no number
 * conversion happens here.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class CashOutRequestParam implements Serializable {

	private String money;
	private String payPwd;
	/**
	 * An int, so an unset type reads as 0 rather than null.
	 */
	private int withdrawType;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public int getWithdrawType() {
		return withdrawType;
	}

	public void setWithdrawType(int withdrawType) {
		this.withdrawType = withdrawType;
	}

}
