/*
 * Pairs the inherited base request with a pagination object and a parameter holder; both fields
 * start null, and each setter stores the reference it is given as is, without copying it.
 */
package com.app.quick.joggle.driver.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.PaginationBaseObject;

public class AccountInfoRequestObject extends BaseRequestObject {

	/**
	 * Read back through getPagination only; nothing here checks that it is set before the request
	 * is used.
	 */
	private PaginationBaseObject pagination;
	private AccountInfoRequestParam param;

	public PaginationBaseObject getPagination() {
		return pagination;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

	public AccountInfoRequestParam getParam() {
		return param;
	}

	public void setParam(AccountInfoRequestParam param) {
		this.param = param;
	}

}
