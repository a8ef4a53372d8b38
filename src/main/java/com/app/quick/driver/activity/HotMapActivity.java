/*
 * Shows a Baidu map with a heat map of goods-supply origins fetched from the server, centers it on
 * the driver's first location fix, and lets the driver tap a point and hand a route from the
 * current address to that point to an installed Tencent, Gaode or Baidu map app. State arrives
 * from three directions: the location listener fills the my* fields, every finished map move ends
 * in a reverse geocode that fills endAddress, and taps set the end coordinates and open a popup.
 * The popup's location icon opens a prompt sheet whose buttons call back into onClick, which reads
 * all of these fields.
 */
package com.app.quick.driver.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.quick.R;
import com.app.quick.baidu.MapNaviUtils;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.response.HotMapResponseObject;
import com.app.quick.joggle.driver.response.SupplyGoodsModel;
import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.utils.image.StringUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 描述:货源热力图
 */
public class HotMapActivity extends BaseActivity implements BDLocationListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, PromptButtonListener {

    /**
     * 地图控件
     */
    private MapView mapView;

    /**
     * 声明地图控制器
     */
    private BaiduMap baiduMap;

    /**
     * 定位SDK的核心类
     */
    private LocationClient client;

    /**
     * 地点搜索
     */
    private GeoCoder geoCoder;

    /**
     * 地点名称
     */
    private String endAddress, myAddress;

    /**
     * The start point comes from the location fix and the end point from the last map tap, both in
     * the bd09ll coordinates requested from the location client.
     */
    private double endLatitude, endLongitude, myLatitude, myLongitude;

    /**
     * Kept as a field so a reverse geocode that finishes after the popup has opened can still
     * update the address shown in it.
     */
    private TextView tvAddress;

    /**
     * Collects the points the server returns; addHeatMap is only called from initViewsAndEvents,
     * so it normally holds a single response.
     */
    private List<SupplyGoodsModel> infoList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hot_map;
    }

    @Override
    protected void initViewsAndEvents() {
        //地图显示
        mapView = (MapView) findViewById(R.id.map_view);
        // The dialog is built once here and reused; goToMap relies on it already existing.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            //自定义弹出框样式
            promptDialog.getAlertDefaultBuilder().sheetCellPad(13).round(0);
        }
        //定位初始化
        initLocation();
        //开启定位
        client.start();
        // initLocation has to run before client.start() because it creates client; the heat map
        // request is then sent alongside location, so the two results can arrive in either order.
        addHeatMap();
    }

    private void addHeatMap() {
        showLoading();
        //请求接口
        httpTool.post(new BaseRequestObject(), "http://203.0.113.10:80/app_driver_interface/do?c=1072", new HttpTool.HttpCallBack<HotMapResponseObject>() {
            @Override
            public void onSuccess(HotMapResponseObject responseObject) {
                hideLoading();
                // A null or empty list only hides the loading view, leaving the map with no heat
                // layer.
                if (responseObject.getList() != null && responseObject.getList().size() > 0) {
                    infoList.addAll(responseObject.getList());
                    List<LatLng> latList = new ArrayList<>();
                    // Each record adds one point from its origin latitude and longitude, so a
                    // response of 3 records gives a heat layer built from 3 points.
                    for (int i = 0; i < infoList.size(); i++) {
                        double lat = infoList.get(i).getOrilat();
                        double lon = infoList.get(i).getOrilon();
                        latList.add(new LatLng(lat, lon));
                    }
                    baiduMap.addHeatMap(new HeatMap.Builder().data(latList).build());
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                // A failure only hides loading and shows the server's message; the request is not
                // retried.
                showToast(errorMsg);
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initLocation() {
        //获取百度地图管理类
        baiduMap = mapView.getMap();
        //设置地图可以点击
        mapView.setClickable(true);
        //地图点击事件监听
        baiduMap.setOnMapClickListener(this);
        //地图状态改变监听
        baiduMap.setOnMapStatusChangeListener(this);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //设置定位的点的图标
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
        // The map starts at zoom level 5 with the SDK's default location icon, since no custom
        // icon is given; onReceiveLocation later zooms in to 17 around the fix.
        baiduMap.setMyLocationConfigeration(configuration);
        //地图缩放
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(5));

        //地址搜索
        geoCoder = GeoCoder.newInstance();
        // 设置地址解析或反地址解析监听器。
        geoCoder.setOnGetGeoCodeResultListener(this);

        //地图定位设置
        client = new LocationClient(getApplicationContext());
        // 声明LocationClient类实例并配置定位参数
        LocationClientOption option = new LocationClientOption();
        //LocationMode.Hight_Accuracy：高精度；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回百度经纬度坐标系 ：bd09ll
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);
        //GPS有效时输出GPS结果
        option.setLocationNotify(true);
        //stop的时候不忽略杀死定位进程
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //需要位置语义化描述
        option.setIsNeedLocationDescribe(true);
        //需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        option.setEnableSimulateGps(false);
        // Although the scan span asks for a fix every 1000 ms, onReceiveLocation stops the client
        // after the first fix it receives, so only one location is used.
        client.setLocOption(option);
        //注册监听函数，自动调用
        client.registerLocationListener(this);
    }

    //地图移动开始
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    //地图移动开始
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    //地图移动完成
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //地图移动完成后，选中目标地址的地理坐标，然后进行搜索，获取搜索详情
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(mapStatus.target));
        //清除地图覆盖物
        baiduMap.clear();
        //图标
        BitmapDescriptor bdGround = BitmapDescriptorFactory.
                fromResource(R.drawable.loc);
        // The map was cleared just before, so a single marker marks the current center; its
        // address arrives later through onGetReverseGeoCodeResult.
        MarkerOptions option = new MarkerOptions()
                //位置
                .position(mapStatus.target)
                //图标
                .icon(bdGround);
        //添加地图覆盖物
        baiduMap.addOverlay(option);
    }

    //地图点击监听
    @Override
    public void onMapClick(LatLng latLng) {
        baiduMap.clear();
        // Animating to the tapped point ends in onMapStatusChangeFinish, which reverse-geocodes
        // that point into endAddress and places the marker there.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latLng.latitude, latLng.longitude));
        baiduMap.animateMapStatus(update);
        endLatitude = latLng.latitude;
        endLongitude = latLng.longitude;
        // The popup opens at once, so it first shows whatever endAddress already holds until the
        // new geocode result updates tvAddress.
        showPopWindow();
    }

    private void showPopWindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_map_get_order, null);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);//获取手机的分辨率
        // The last argument makes the window focusable; with the background drawable set below,
        // touches outside it dismiss it.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.popupPhoto);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        window.setBackgroundDrawable(dw);

        // The background is dimmed to 0.5 when the popup shows and restored to 1 here, and every
        // way of closing it, including the location icon, passes through this listener.
        window.setOnDismissListener(() -> StringUtils.backgroundAlpha(HotMapActivity.this, 1f));
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        StringUtils.backgroundAlpha(HotMapActivity.this, 0.5f);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        ImageView imageLocation = (ImageView) view.findViewById(R.id.image_location);
        tvAddress.setText(endAddress);
        imageLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                goToMap();
            }
        });
    }

    private PromptDialog promptDialog;

    /**
     * 跳转第三方地图
     */
    private void goToMap() {
        // Any sheet already showing is closed first so only one is open at a time.
        if (promptDialog != null) promptDialog.dismiss();
        // Cancel has no listener, so only the three map buttons reach onClick, which matches on
        // their label text; the labels there and here must stay identical.
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#2AC2AC"));
        promptDialog.showAlertSheet("", true, cancel, new PromptButton("腾讯地图", this), new PromptButton("高德地图", this), new PromptButton("百度地图", this));
    }

    //地图打poi点
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    //地址搜索根据名称搜索
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    //地址搜索根据坐标搜索
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code shows a toast and leaves endAddress unchanged.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        String address = reverseGeoCodeResult.getAddress();
        endAddress = address;
        // tvAddress is null until the first popup is shown; before that the address is only stored
        // for the popup to read.
        if (tvAddress != null) {
            tvAddress.setText(address);
        }
    }

    //定位监听函数
    @Override
    public void onReceiveLocation(BDLocation location) {
        myLongitude = location.getLongitude();
        myLatitude = location.getLatitude();
        myAddress = location.getAddrStr();
        // Stopping here makes this the only fix handled, so myAddress and the my coordinates
        // describe where the driver was when the screen opened.
        client.stop();
        baiduMap.clear();
        //设置地图中心位置
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(), location.getLongitude()), 17);
        // Centers on the fix at zoom 17; this camera move also ends in onMapStatusChangeFinish, so
        // the driver's position gets a marker and its address goes into endAddress until a tap
        // changes it.
        baiduMap.animateMapStatus(update);
        //显示定位点
        MyLocationData data = new MyLocationData.Builder().latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // Feeds the location layer enabled in initLocation so the current-position icon appears.
        baiduMap.setMyLocationData(data);
    }

    @Override
    public void onClick(PromptButton promptButton) {
        // Without a located start address, navigation is refused whichever app was picked.
        if (StringUtils.isEmpty(myAddress)) {
            showToast("获取出发地目的地失败，请稍后再试");
            return;
        }
        if ("百度地图".equals(promptButton.getText())) {
            // Each branch checks that the target app's package is installed before launching it.
            if (!MapNaviUtils.isInstallByRead("com.baidu.BaiduMap")) {
                showToast("暂未安装百度地图");
                return;
            }
            MapNaviUtils.openBaiDuMap(HotMapActivity.this, myAddress, endAddress);
        } else if ("高德地图".equals(promptButton.getText())) {
            if (!MapNaviUtils.isInstallByRead("com.autonavi.minimap")) {
                showToast("暂未安装高德地图");
                return;
            }
            // Gaode and Tencent get converted coordinates because the stored points are bd09ll;
            // the Baidu branch passes only the two address strings.
            double[] gaoDeStartPoint = MapNaviUtils.bdToGaoDe(myLatitude, myLongitude);
            double[] gaoDeEndPoint = MapNaviUtils.bdToGaoDe(endLatitude, endLongitude);
            // For both points, element 1 of the converted array is passed ahead of element 0.
            MapNaviUtils.openGaoDeMap(HotMapActivity.this, gaoDeStartPoint[1], gaoDeStartPoint[0], myAddress,
                    gaoDeEndPoint[1], gaoDeEndPoint[0], endAddress);
        } else if ("腾讯地图".equals(promptButton.getText())) {
            //百度转腾讯
            String tencentStartPoint = MapNaviUtils.baiduToTencent(myLatitude, myLongitude);
            String tencentEndPoint = MapNaviUtils.baiduToTencent(endLatitude, endLongitude);
            if (!MapNaviUtils.isInstallByRead("com.tencent.map")) {
                showToast("暂未安装腾讯地图");
                return;
            }
            MapNaviUtils.openTencentMap(HotMapActivity.this, myAddress, tencentStartPoint,
                    endAddress, tencentEndPoint
            );
        }
    }
}
