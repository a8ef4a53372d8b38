/*
 * Shows a driver's position, read as latitude and longitude extras, on a Baidu map and writes the
 * address of that position into a text view. initViewsAndEvents builds the map settings, a device
 * location client and a reverse geocoder through initLocation. It then starts locating and asks
 * the geocoder about the stored coordinates. The first location callback draws a van marker at the
 * stored coordinates, not at the device fix, moves the camera there and stops the client. The
 * geocoder's reply either fills the text view or shows an error toast.
 */
package com.app.quick.shipper.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class DriverLocationActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener {

    @Bind(R.id.driver_location)
    MapView mapView;
    @Bind(R.id.driver_location_now)
    TextView driverNow;
    private BaiduMap baiduMap;
    private LocationClient client;
    /**
     * Stays null until initLocation runs; initViewsAndEvents uses it right after that call.
     */
    private GeoCoder mSearch = null;
    /**
     * Filled by getBundleExtras; Bundle.getDouble yields 0.0 for a missing key, so an absent extra
     * places the marker at 0,0.
     */
    private double latitude, longitude;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        latitude = bundle.getDouble("driverLat");
        longitude = bundle.getDouble("driverLon");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_location;
    }

    @Override
    protected void initViewsAndEvents() {
        initLocation();
        // Must follow initLocation, which creates the client and registers this activity as its
        // listener, so the first fix reaches onReceiveLocation.
        client.start();
        LatLng latLng = new LatLng(latitude, longitude);
        // Looks up the driver's stored coordinates, not the device's; the answer arrives in
        // onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(0).radius(500));
    }

    private void initLocation() {
        baiduMap = mapView.getMap();
        mapView.setClickable(true);
        baiduMap.setMyLocationEnabled(true);
        // No custom marker yet: the default icon stays until the first fix swaps in the van
        // drawable.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
        baiduMap.setMyLocationConfigeration(configuration);

        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
        client = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, but onReceiveLocation stops the client on its first call.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);
        client.registerLocationListener(this);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        MyLocationConfiguration.LocationMode mode = MyLocationConfiguration.LocationMode.NORMAL;
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.realisticvan);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mode, true, descriptor));
        LatLng latLng = new LatLng(latitude, longitude);
        // Jumps to zoom 18 on the driver, then animates to zoom 17 on the same point.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());
        baiduMap.setMapStatus(mapStatusUpdate);
        // Stopping here means later fixes do not redraw the map.
        client.stop();
        // Removes overlays only; the my-location data set just below still places the van icon.
        baiduMap.clear();
        MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17);
        baiduMap.animateMapStatus(mapStatusUpdate2);
        MyLocationData myLocationData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
        // With only latitude and longitude set, the van icon sits at the driver's position.
        baiduMap.setMyLocationData(myLocationData);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder and stops locating (no fix may have come yet) before the base
        // class tears the activity down.
        mSearch.destroy();
        client.stop();
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null result or any error code the toast is shown and the text view keeps its layout
        // text.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        // Puts a fixed label before the address the geocoder returned.
        driverNow.setText("司机当前位于:" + result.getAddress());
    }
}
