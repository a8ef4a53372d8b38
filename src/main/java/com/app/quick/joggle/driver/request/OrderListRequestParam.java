/*
 * Seven independent string fields, each null until its setter is called. No setter parses, trims
 * or validates its input, so an empty or malformed value is kept exactly as given. Any format rule
 * must be enforced wherever these values are read.
 */
package com.app.quick.joggle.driver.request;

import java.io.Serializable;

public class OrderListRequestParam implements Serializable {

	/**
	 * Kept apart from origin, just as desType is kept apart from destination; the setters are
	 * independent, so one may be set without the other.
	 */
	private String oriType;
	private String desType;
	private String origin;
	private String destination;
	private String queryType;
	/**
	 * Stored as text rather than as a date type, so nothing is parsed here and any string passes
	 * through unchanged.
	 */
	private String createdate;
	private String areaId;

	public String getOriType() {
		return oriType;
	}

	public void setOriType(String oriType) {
		this.oriType = oriType;
	}

	public String getDesType() {
		return desType;
	}

	public void setDesType(String desType) {
		this.desType = desType;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

}
