// Stand-in for the Baidu map SDK initializer: nothing to set up, as no Baidu service is used.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
