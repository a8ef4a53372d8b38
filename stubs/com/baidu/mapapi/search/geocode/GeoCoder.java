// Stand-in for the Baidu search SDK geocoder: hands each lookup on to android.location.Geocoder
// on a background thread, one at a time in the order asked, and delivers the result to the
// listener on the main thread; no Baidu service is used. A lookup that Android's geocoder cannot
// answer is delivered with error RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeoCoder {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "GeoCoder");
        t.setDaemon(true);
        return t;
    });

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
        WORKER.execute(() -> {
            final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            Address address = option.location == null ? null
                    : first(geocoder(), option.location.latitude, option.location.longitude);
            if (address != null && address.getAddressLine(0) != null) {
                result.setAddress(address.getAddressLine(0));
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
            deliver(() -> listener.onGetReverseGeoCodeResult(result));
        });
        return true;
    }

    public boolean geocode(final GeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        WORKER.execute(() -> {
            final GeoCodeResult result = new GeoCodeResult();
            String name = (option.city == null ? "" : option.city) + (option.address == null ? "" : option.address);
            Address address = first(geocoder(), name);
            if (address != null && address.hasLatitude() && address.hasLongitude()) {
                result.setLocation(new LatLng(address.getLatitude(), address.getLongitude()));
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
            deliver(() -> listener.onGetGeoCodeResult(result));
        });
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

    private static Geocoder geocoder() {
        Context context = SDKInitializer.getContext();
        return context == null || !Geocoder.isPresent() ? null : new Geocoder(context, Locale.getDefault());
    }

    private static Address first(Geocoder geocoder, double latitude, double longitude) {
        try {
            List<Address> list = geocoder == null ? null : geocoder.getFromLocation(latitude, longitude, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static Address first(Geocoder geocoder, String name) {
        try {
            List<Address> list = geocoder == null || name.isEmpty() ? null : geocoder.getFromLocationName(name, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
