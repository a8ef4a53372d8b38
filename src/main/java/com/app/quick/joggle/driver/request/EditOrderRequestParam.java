/*
 * Carries one order update: an order id, a status string, an image field, a position and payment
 * fields. Each is set and read through plain accessors with no validation.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class EditOrderRequestParam implements Serializable {

	private String orderId;
	private String status;
	private String orderimg;
	/**
	 * Primitive coordinates read 0.0 when never set, so an unset position looks the same as a real
	 * zero.
	 */
	private double lat;
	private double lon;
	private String payType;
	private String paypwd;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderimg() {
		return orderimg;
	}

	public void setOrderimg(String orderimg) {
		this.orderimg = orderimg;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPaypwd() {
		return paypwd;
	}

	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}

}
