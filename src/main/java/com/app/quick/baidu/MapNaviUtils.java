package com.app.quick.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.app.quick.base.MyApplication;

/**
 * Hands a route over to an installed navigation app (Baidu Map, AMap, Tencent Map) through its
 * URI scheme, and converts the app's BD-09 coordinates to GCJ-02 for the two apps that use it.
 */
public class MapNaviUtils {

    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** Whether the app with this package name is installed. */
    public static boolean isInstallByRead(String packageName) {
        try {
            MyApplication.getInst().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Baidu Map route by place names. */
    public static void openBaiDuMap(Context context, String startName, String endName) {
        String uri = "baidumap://map/direction?origin=" + Uri.encode(startName)
                + "&destination=" + Uri.encode(endName)
                + "&mode=driving&src=" + Uri.encode(context.getPackageName());
        start(context, uri, PN_BAIDU_MAP);
    }

    /** AMap route; coordinates in GCJ-02. */
    public static void openGaoDeMap(Context context, double startLat, double startLon, String startName,
                                    double endLat, double endLon, String endName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&slat=" + startLat + "&slon=" + startLon + "&sname=" + Uri.encode(startName)
                + "&dlat=" + endLat + "&dlon=" + endLon + "&dname=" + Uri.encode(endName)
                + "&dev=0&t=0";
        start(context, uri, PN_GAODE_MAP);
    }

    /** Tencent Map route; points are "lat,lon" in GCJ-02. */
    public static void openTencentMap(Context context, String startName, String startPoint,
                                      String endName, String endPoint) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode(startName)
                + "&fromcoord=" + startPoint + "&to=" + Uri.encode(endName) + "&tocoord=" + endPoint
                + "&referer=" + Uri.encode(context.getPackageName());
        start(context, uri, PN_TENCENT_MAP);
    }

    /** BD-09 to GCJ-02; returns {longitude, latitude}. */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }

    /** BD-09 to GCJ-02 as "lat,lon", the form Tencent Map takes. */
    public static String baiduToTencent(double bdLat, double bdLon) {
        double[] gcj = bdToGaoDe(bdLat, bdLon);
        return gcj[1] + "," + gcj[0];
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
