/*
 * Holds one notice entry as three strings, recordId, content and createdate, in a serializable
 * object.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class NoticeResponeParam implements Serializable {

    private String recordId;
    private String content;
    /**
     * createdate is kept as text; no date type or time zone is applied in this class.
     */
    private String createdate;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

}
