/*
 * Represents one label with an id, a name and a choose flag, in a serializable object.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class EvaluateLabelResponseParam implements Serializable {

    private String id;
    private String name;
    /**
     * choose is a primitive boolean, so it defaults to false and can never be null.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}
