/*
 * Combines the shared request fields with a paging object and a WalletListRequestParam for a paged
 * request.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.param.request.WalletListRequestParam;

public class WalletListRequestObject extends BaseRequestObject {

    /**
     * Starts null; a PaginationBaseObject must be set here for its page-1, 10-row defaults to be
     * carried.
     */
    private PaginationBaseObject pagination;
    private WalletListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public WalletListRequestParam getParam() {
        return param;
    }

    public void setParam(WalletListRequestParam param) {
        this.param = param;
    }

}
