// Stand-in for the Baidu search SDK geocoder: looks each request up in its own table of places
// (Places) and delivers the result to the listener later on the main thread, in the order asked;
// no Baidu service is used. Forward: the place that the city and address name (a district before a
// city); reverse: the nearest place's address. An address that names no known place is delivered
// with error RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location != null) {
            result.setAddress(Places.nearest(option.location.latitude, option.location.longitude).address());
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        deliver(() -> listener.onGetReverseGeoCodeResult(result));
        return true;
    }

    public boolean geocode(final GeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        Places.Place place = Places.named((option.city == null ? "" : option.city) + (option.address == null ? "" : option.address));
        if (place != null) {
            result.setLocation(new LatLng(place.latitude, place.longitude));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        deliver(() -> listener.onGetGeoCodeResult(result));
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void deliver(final Runnable call) {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                call.run();
            }
        });
    }
}
