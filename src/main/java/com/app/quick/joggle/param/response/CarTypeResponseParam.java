/*
 * Describes one car type with recordId, name, type and length, all kept as strings in a
 * serializable object.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class CarTypeResponseParam implements Serializable {

    private String recordId;
    private String name;
    private String type;
    /**
     * length is a string, so a value arrives and leaves as text, with any unit or decimal form
     * left untouched.
     */
    private String length;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
