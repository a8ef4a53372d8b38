package com.app.quick.oss;

import java.io.File;

/**
 * A local file to upload with OSSUploadFile.
 */
public class OSSFileBean {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
