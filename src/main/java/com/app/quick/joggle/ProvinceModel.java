/*
 * Serializable province record with a display name and a record id, so it can be passed between
 * screens in a Bundle.
 */
package com.app.quick.joggle;

import java.io.Serializable;

public class ProvinceModel implements Serializable {

    private String name;
    private String recordId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

}
