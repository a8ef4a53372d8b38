/*
 * Pairs an objId with a type, both plain strings, in one serializable object with no validation
 * and no defaults beyond null.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class NoticeClearRequestParam implements Serializable {

    private String objId;
    private String type;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
