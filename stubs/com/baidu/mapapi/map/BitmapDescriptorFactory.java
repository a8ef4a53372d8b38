// Stand-in for the Baidu map SDK marker image factory: makes plain BitmapDescriptor holders.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
