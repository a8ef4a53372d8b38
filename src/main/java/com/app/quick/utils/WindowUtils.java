package com.app.quick.utils;

import android.content.res.Resources;

public class WindowUtils {

    /**
     * dp to pixels with the screen's density.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
