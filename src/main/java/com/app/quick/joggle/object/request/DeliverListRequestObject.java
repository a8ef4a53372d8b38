/*
 * Combines the shared request fields with a paging object and a DeliverListRequestParam for a
 * paged list request.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.param.request.DeliverListRequestParam;

public class DeliverListRequestObject extends BaseRequestObject {

    /**
     * pagination starts null, so the page-1, 10-row defaults of PaginationBaseObject apply only
     * once an instance is set here.
     */
    private PaginationBaseObject pagination;
    private DeliverListRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public DeliverListRequestParam getParam() {
        return param;
    }

    public void setParam(DeliverListRequestParam param) {
        this.param = param;
    }

}
