/*
 * Joins the base request, pagination and a parameter object whose string fields are all optional;
 * the accessors read and write these references without validation.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.PaginationBaseObject;

public class OrderListRequestObject extends BaseRequestObject {

	/**
	 * Declared first but exposed after the param accessors; field and method order has no effect
	 * on behaviour.
	 */
	private PaginationBaseObject pagination;
	private OrderListRequestParam param;

	public OrderListRequestParam getParam() {
		return param;
	}

	public void setParam(OrderListRequestParam param) {
		this.param = param;
	}

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
