// Stand-in for the Baidu location SDK client: hands on to Android's LocationManager; no Baidu
// service is used. Each start() gives one fix: the newest last known location, else a single
// update from the network or GPS provider. When the option asks for an address, city and address
// are those of the nearest place of the geocoding stand-in's table (Places). The registered
// listeners get the BDLocation on the main thread; with no permission, no provider or no fix within
// 15 s they get a BDLocation without city or address. Coordinates are Android's, unconverted.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.geocode.Places;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final long TIMEOUT_MS = 15000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationManager locationManager;
    private LocationListener updateListener;
    private Runnable timeout;
    private boolean started;
    /** Bumped by every start and stop, so a fix asked for before a stop is dropped. */
    private int session;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int startedSession = ++session;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = lastKnown();
        if (last != null) {
            resolve(startedSession, last);
            return;
        }
        String provider = provider();
        if (provider == null) {
            resolve(startedSession, null);
            return;
        }
        updateListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                cancelUpdates();
                resolve(startedSession, location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            locationManager.requestSingleUpdate(provider, updateListener, Looper.getMainLooper());
        } catch (RuntimeException e) {
            updateListener = null;
            resolve(startedSession, null);
            return;
        }
        timeout = () -> {
            cancelUpdates();
            resolve(startedSession, null);
        };
        mainHandler.postDelayed(timeout, TIMEOUT_MS);
    }

    public void stop() {
        started = false;
        session++;
        cancelUpdates();
    }

    private Location lastKnown() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return best;
    }

    private String provider() {
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return LocationManager.NETWORK_PROVIDER;
            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return LocationManager.GPS_PROVIDER;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private void cancelUpdates() {
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
            timeout = null;
        }
        if (updateListener != null) {
            try {
                locationManager.removeUpdates(updateListener);
            } catch (RuntimeException ignored) {
            }
            updateListener = null;
        }
    }

    private void resolve(final int startedSession, Location location) {
        final BDLocation bd = new BDLocation();
        if (location == null) {
            deliver(startedSession, bd);
            return;
        }
        bd.setLatitude(location.getLatitude());
        bd.setLongitude(location.getLongitude());
        if (option.isNeedAddress) {
            Places.Place place = Places.nearest(bd.getLatitude(), bd.getLongitude());
            bd.setCity(place.city);
            bd.setAddrStr(place.address());
        }
        deliver(startedSession, bd);
    }

    private void deliver(final int startedSession, final BDLocation bd) {
        mainHandler.post(() -> {
            if (startedSession != session || !started) {
                return;
            }
            started = false;
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(bd);
            }
        });
    }
}
