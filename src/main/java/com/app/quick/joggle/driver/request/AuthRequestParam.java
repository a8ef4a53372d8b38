/*
 * Holds a driver's name, phone, car type id and four image fields, all as strings. It has plain
 * getters and setters with no checks, so any field stays null until its setter is called. Being
 * Serializable, it can travel inside a Bundle unchanged.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class AuthRequestParam implements Serializable {

	private String name;
	private String phone;
	/**
	 * Kept as text even though it names an id, so callers pass the car type id in string form.
	 */
	private String cartypeid;
	private String imgurl;
	private String drivingImg;
	private String licenseImg;
	private String carimg;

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

	public String getCartypeid() {
		return cartypeid;
	}

	public void setCartypeid(String cartypeid) {
		this.cartypeid = cartypeid;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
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

	public String getCarimg() {
		return carimg;
	}

	public void setCarimg(String carimg) {
		this.carimg = carimg;
	}

}
