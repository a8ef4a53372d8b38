/*
 * Serializable holder for a single type string, which is null until set.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class NoticeRequestParam implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
