/*
 * Bundles objid, phone and info as three plain strings in a serializable object; each field starts
 * null.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class ReportRequestParam implements Serializable {

    private String objid;
    private String phone;
    /**
     * info is free text with no length limit or trimming applied in this class.
     */
    private String info;

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
