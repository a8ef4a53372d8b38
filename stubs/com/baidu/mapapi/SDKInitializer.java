// Stand-in for the Baidu map SDK initializer: keeps the application context for the geocoder
// stand-in; no Baidu service is used.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize, or null before it is called. */
    public static Context getContext() {
        return context;
    }
}
