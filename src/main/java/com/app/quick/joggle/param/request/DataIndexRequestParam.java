/*
 * Carries a list of requestType strings; the setter stores the given list reference itself, not a
 * copy, so later changes to that list show through the getter.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;
import java.util.List;

public class DataIndexRequestParam implements Serializable {

    private List<String> requestType;

    public List<String> getRequestType() {
        return requestType;
    }

    public void setRequestType(List<String> requestType) {
        this.requestType = requestType;
    }

}
