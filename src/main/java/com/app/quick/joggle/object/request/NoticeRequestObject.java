/*
 * Combines the shared request fields with a paging object and a NoticeRequestParam for a paged
 * request.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.param.request.NoticeRequestParam;

public class NoticeRequestObject extends BaseRequestObject {

    /**
     * Null until set; NoticeResponseObject returns its own firstQueryTime, and nothing here copies
     * that value into this pagination.
     */
    private PaginationBaseObject pagination;
    private NoticeRequestParam param;

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }

    public NoticeRequestParam getParam() {
        return param;
    }

    public void setParam(NoticeRequestParam param) {
        this.param = param;
    }

}
