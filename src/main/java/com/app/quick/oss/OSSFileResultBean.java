package com.app.quick.oss;

/**
 * One uploaded file: the path the screens send to the server and show later.
 */
public class OSSFileResultBean {

    private String filePath;

    public OSSFileResultBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
