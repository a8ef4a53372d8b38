/*
 * Serializable bag of fourteen independent string fields, each null until its setter runs. The
 * setters store values unchanged, with no trimming, length checks or cross-field rules, so a
 * caller can set any subset of fields. Image fields and identifiers are held only as text here.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class UpdateUserInfoRequestParam implements Serializable {

	private String name;
	private String phone;
	private String remind;
	private String imgurl;
	private String carId;
	private String carLongType;
	private String drivingImg;
	private String licenseImg;
	/**
	 * Held as a plain string in a Serializable object, so whatever is set is part of the object's
	 * serialized state; payPwd behaves the same way.
	 */
	private String loginPwd;
	private String applyNo;
	private String weixinNo;
	/**
	 * Stored as a string, not a boolean, so any text is accepted here and no true or false value
	 * is enforced; isqd is handled the same way.
	 */
	private String isSwitch;
	private String isqd;
	private String payPwd;

	public String getIsqd() {
		return isqd;
	}

	public void setIsqd(String isqd) {
		this.isqd = isqd;
	}

	public String getIsSwitch() {
		return isSwitch;
	}

	public void setIsSwitch(String isSwitch) {
		this.isSwitch = isSwitch;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemind() {
		return remind;
	}

	public void setRemind(String remind) {
		this.remind = remind;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCarLongType() {
		return carLongType;
	}

	public void setCarLongType(String carLongType) {
		this.carLongType = carLongType;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public String getDrivingImg() {
		return drivingImg;
	}

	public void setDrivingImg(String drivingImg) {
		this.drivingImg = drivingImg;
	}

	public String getLicenseImg() {
		return licenseImg;
	}

	public void setLicenseImg(String licenseImg) {
		this.licenseImg = licenseImg;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public String getWeixinNo() {
		return weixinNo;
	}

	public void setWeixinNo(String weixinNo) {
		this.weixinNo = weixinNo;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

}
