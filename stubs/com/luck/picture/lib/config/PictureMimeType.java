// Stand-in for PictureSelector's media kinds: images only.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
