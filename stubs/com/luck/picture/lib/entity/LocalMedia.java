// Stand-in for PictureSelector's picked-media entry: a plain holder of the local file path. The
// stand-in does not compress: isCompressed() is false and getCompressPath() gives the same file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }
}
