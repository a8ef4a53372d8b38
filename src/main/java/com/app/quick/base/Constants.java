package com.app.quick.base;

/**
 * App-wide constants.
 */
public class Constants {

    public static class httpConfig {
        /**
         * 接口版本号, sent with every request (BaseRequestObject.version)
         */
        public static final String API_VERSION = "1.0";
    }

    public static class Codes {
        /**
         * 图片保存目录 (app cache folder, ends with "/"); a file name is appended to it
         */
        public static final String IMAGE_PATH = MyApplication.getInst().getCacheDir().getPath() + "/";
    }
}
