// Stand-in for PictureSelector's constants: the request code the app reads results under.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;
}
