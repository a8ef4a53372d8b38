/*
 * Carries one NoticeClearRequestParam with the shared request fields and, unlike
 * NoticeRequestObject, no paging.
 */
package com.app.quick.joggle.object.request;

import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.param.request.NoticeClearRequestParam;

public class NoticeClearRequestObject extends BaseRequestObject {

    private NoticeClearRequestParam param;

    public NoticeClearRequestParam getParam() {
        return param;
    }

    public void setParam(NoticeClearRequestParam param) {
        this.param = param;
    }

}
