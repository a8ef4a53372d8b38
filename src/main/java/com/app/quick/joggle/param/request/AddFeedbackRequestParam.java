/*
 * Serializable holder for a single content string; the field stays null until setContent is
 * called.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class AddFeedbackRequestParam implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
