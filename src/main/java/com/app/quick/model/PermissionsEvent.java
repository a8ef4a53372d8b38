package com.app.quick.model;

import java.io.Serializable;

/**
 * Posted when a runtime permission request is granted; type is the code the request was made with.
 */
public class PermissionsEvent implements Serializable {

    /**
     * 状态
     */
    private int type = 0;

    public PermissionsEvent() {
    }

    public PermissionsEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
