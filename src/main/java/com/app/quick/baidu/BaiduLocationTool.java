/*
 * Wraps the Baidu location SDK. Each startLocation call builds its own LocationClient and asks for
 * a high-accuracy fix with an address and GPS on. The callback stops that client itself before the
 * result reaches the caller. The nested interfaces let callers implement getLocation or loction
 * instead of onReceiveLocation, and their default methods forward to those.
 */
package com.app.quick.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.app.quick.base.MyApplication;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location fix per startLocation call, delivered on the UI thread. A fix with a city is also
 * stored into MyApplication (latitude/longitude) before the listener is called; a fix without a
 * city means the location failed.
 */
public class BaiduLocationTool {

    private final Context context;

    private BaiduLocationTool(Context context) {
        // Keeps the application context, so the tool holds no Activity after the calling screen
        // closes.
        this.context = context.getApplicationContext();
    }

    public static BaiduLocationTool newInstance(Context context) {
        return new BaiduLocationTool(context);
    }

    public void startLocation(final LocationListener listener) {
        final LocationClient client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back as BD-09 latitude and longitude, the input that
        // MapNaviUtils.bdToGaoDe takes.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(location -> {
            // The client is local to this call, so this callback is the only place that stops it.
            client.stop();
            if (!TextUtils.isEmpty(location.getCity())) {
                MyApplication.setLatitude(String.valueOf(location.getLatitude()));
                MyApplication.setLongitude(String.valueOf(location.getLongitude()));
            }
            // Called for failed fixes too (empty city), so listeners must check the city
            // themselves before using the coordinates.
            listener.onReceiveLocation(location);
        });
        client.start();
    }

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }

    public interface LocationCallBack extends LocationListener {
    }

    public interface BaiduLocationCallBack extends LocationListener {
        void getLocation(BDLocation location);

        @Override
        default void onReceiveLocation(BDLocation location) {
            getLocation(location);
        }
    }

    public interface BaiduLocationListener extends LocationListener {
        void loction(BDLocation location);

        @Override
        default void onReceiveLocation(BDLocation location) {
            loction(location);
        }
    }
}
