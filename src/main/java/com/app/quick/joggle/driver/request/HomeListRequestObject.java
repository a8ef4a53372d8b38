/*
 * Combines the inherited base request with pagination and a parameter object; each field is
 * independent, so either may be set alone or left null.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.PaginationBaseObject;

public class HomeListRequestObject extends BaseRequestObject {

	/**
	 * The getter returns this reference as stored, and no default page is supplied when it is
	 * null.
	 */
	private PaginationBaseObject pagination;
	private HomeListRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public HomeListRequestParam getParam() {
		return param;
	}

	public void setParam(HomeListRequestParam param) {
		this.param = param;
	}

}
