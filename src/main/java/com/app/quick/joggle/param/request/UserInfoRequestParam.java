/*
 * Holds applyNo and weixinNo as two independent strings in a serializable object; either is null
 * if its setter is never called.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class UserInfoRequestParam implements Serializable {

    private String applyNo;
    private String weixinNo;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getWeixinNo() {
        return weixinNo;
    }

    public void setWeixinNo(String weixinNo) {
        this.weixinNo = weixinNo;
    }

}
