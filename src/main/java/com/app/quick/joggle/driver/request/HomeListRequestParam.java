/*
 * Holds a latitude, a longitude and a type string for a list query, with no range checks.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class HomeListRequestParam implements Serializable {

	/**
	 * Both coordinates read 0.0 until set.
	 */
	private double lat;
	private double lon;
	private String type;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
