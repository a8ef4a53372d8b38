/*
 * Holds queryType, type and parentId as three independent plain strings in a serializable object.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class ProvinceRequestParam implements Serializable {

    private String queryType;
    private String type;
    /**
     * parentId is text, not a number; no parsing happens here, and an unset value stays null
     * rather than becoming zero.
     */
    private String parentId;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
