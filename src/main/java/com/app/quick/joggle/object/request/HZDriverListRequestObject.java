/*
 * Combines the shared request fields with a paging object and an HZDriverListRequestParam.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.param.request.HZDriverListRequestParam;

public class HZDriverListRequestObject extends BaseRequestObject {

    /**
     * Both fields start null; the page-1, 10-row defaults apply only after a PaginationBaseObject
     * is created and passed to setPagination.
     */
    private PaginationBaseObject pagination;
    private HZDriverListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public HZDriverListRequestParam getParam() {
        return param;
    }

    public void setParam(HZDriverListRequestParam param) {
        this.param = param;
    }

}
