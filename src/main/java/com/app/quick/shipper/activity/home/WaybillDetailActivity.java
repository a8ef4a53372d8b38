/*
 * Shows one waybill: it loads the record for the goodsId passed in the start bundle, fills the
 * bound views, and offers actions on the driver (report, review, profile, dial) and a map choice
 * for the route. A single server request fills every field, and its success callback then starts
 * two reverse-geocoding lookups with the Baidu map SDK, first the origin and then the destination,
 * linked by the type flag. The coordinates, driver id and phone and the two resolved addresses are
 * shared state that the click handlers read later. Actions taken before the request succeeds, or
 * before both lookups finish, see null values for that state.
 */
package com.app.quick.shipper.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.MapNaviUtils;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DeliverDetailRequestObject;
import com.app.quick.joggle.object.response.DeliverDetailResponseObject;
import com.app.quick.joggle.param.request.DeliverDetailRequestParam;
import com.app.quick.shipper.activity.deliver.DriverMessageActivity;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 运单详情
 */
public class WaybillDetailActivity extends BaseActivity implements OnGetGeoCoderResultListener, PromptButtonListener {


    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.address_start)
    TextView addressStart;
    @Bind(R.id.address_end)
    TextView addressEnd;
    @Bind(R.id.address_length)
    TextView address_length;
    @Bind(R.id.waybill_car)
    TextView waybill_car;
    @Bind(R.id.waybill_goods)
    TextView waybill_goods;
    @Bind(R.id.waybill_time)
    TextView waybill_time;
    @Bind(R.id.waybill_other)
    TextView waybill_other;
    @Bind(R.id.man_head)
    ImageView man_head;
    @Bind(R.id.driver_name)
    TextView driver_name;
    @Bind(R.id.give_evaluate)
    TextView give_evaluate;
    @Bind(R.id.sure_time)
    TextView sure_time;
    @Bind(R.id.evaluate_good)
    TextView evaluate_good;
    @Bind(R.id.deal_number)
    TextView deal_number;
    @Bind(R.id.menu_number)
    TextView menu_number;
    @Bind(R.id.menu_time)
    TextView menu_time;
    @Bind(R.id.layout_lesson)
    LinearLayout layoutLesson;
    @Bind(R.id.layout_driver_phone)
    RelativeLayout layout_driver_phone;
    @Bind(R.id.driver_phone_number)
    TextView driver_phone_number;
    @Bind(R.id.address_start_detail)
    TextView addressStartDetail;
    @Bind(R.id.address_end_detail)
    TextView addressEndDetail;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Taken from the start bundle in getBundleExtras and sent as the query key; it is also passed
     * on to the review screen.
     */
    private String goodsId;
    /**
     * Filled from the record's driver phone and used only to build the tel: URI for the item_call
     * dial action.
     */
    private String callDriver;
    // 搜索相关
    private GeoCoder mSearch = null;
    /**
     * Boxed values taken straight from the record; they stay null until the detail request
     * succeeds, which the map choice check relies on.
     */
    private Double orilat;//起点纬度
    private Double orilon;//起点经度
    private Double deslat;//终点纬度
    private Double deslon;//终点经度
    /**
     * Set by the reverse-geocoding callbacks, not by the server record; both are passed to
     * whichever map app the user picks.
     */
    private String startAddress;//起点
    private String endAddress;//终点
    /**
     * Tells onGetReverseGeoCodeResult which lookup has just finished: it is set to 0 before the
     * origin lookup and switched to 1 when the destination lookup is started.
     */
    private int type = 0; // 0是起点，1是终点
    /**
     * Null until the detail loads; the report, review and profile actions all read it.
     */
    private String driverId;
    private String driverPhone;
    /**
     * Created once in initViewsAndEvents and reused for every map choice sheet.
     */
    private PromptDialog promptDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waybill_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads goodsId without a default, so a start bundle without this key leaves goodsId null
        // and the request is sent with it.
        goodsId = extras.getString("goodsId");
    }

    @Override
    protected void initViewsAndEvents() {

        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            // The sheet style is set once, when the dialog is first created, and applies to the
            // map choice sheet shown later.
            promptDialog.getAlertDefaultBuilder().sheetCellPad(13).round(0);
        }

        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("举报");//举报
        // The success callback uses mSearch, so it relies on the response arriving after the next
        // two lines have created the geocoder and registered this activity as its listener.
        searchDeliver();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    /**
     * 根据订单id 查询订单详情
     */
    private void searchDeliver() {
        // Each of the two callbacks calls hideLoading, so the indicator is cleared whether the
        // request succeeds or fails.
        showLoading();
        DeliverDetailRequestParam param = new DeliverDetailRequestParam();
        param.setGoodsId(goodsId);
        // The query type and the user id from the application's stored user info go with the goods
        // id in the request.
        param.setQueryType("2");
        param.setUserId(MyApplication.getUserInfo().getUserId());
        DeliverDetailRequestObject object = new DeliverDetailRequestObject();
        object.setParam(param);

        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1056",
                new HttpTool.HttpCallBack<DeliverDetailResponseObject>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(DeliverDetailResponseObject object) {
                        hideLoading();
                        //完成时间
                        if (object.getRecord().getPayDate() != null && !StringUtils.isEmpty(object.getRecord().getPayDate())) {
                            sure_time.setText("完成时间：" + object.getRecord().getPayDate());
                        }
                        addressStart.setText(object.getRecord().getOrgDetailName());
                        addressStartDetail.setText(object.getRecord().getOrgDetail());
                        addressEnd.setText(object.getRecord().getDesDetailName());
                        addressEndDetail.setText(object.getRecord().getDesDetail());
                        //运费
                        tvPrice.setText(object.getRecord().getFreight() + "");
                        driverPhone = object.getRecord().getDriverPhone();
                        menu_number.setText(object.getRecord().getOrderId());//订单号
                        tvOrderTime.setText(object.getRecord().getCreatedate());
                        callDriver = object.getRecord().getDriverPhone();//联系司机
                        // The distance row is shown only when both the origin and the destination
                        // are non-empty; the value is divided by 1000 with a "km" suffix, so 12500
                        // shows as "12.5km".
                        if (!StringUtils.isEmpty(object.getRecord().getOrigin()) && !StringUtils.isEmpty(object.getRecord().getDestination())) {
                            layoutLesson.setVisibility(View.VISIBLE);
                            address_length.setText(object.getRecord().getDistance().doubleValue() / 1000.0 + "km");//距离
                        } else {
                            layoutLesson.setVisibility(View.GONE);
                        }
                        waybill_car.setText(object.getRecord().getCarLongType() + "|" + object.getRecord().getWeight());//车型|载重
                        // Only the first ten characters of the loading date are shown; the goods
                        // name is appended when present, and if there is no loading date
                        // waybill_goods is left untouched.
                        if (!StringUtils.isEmpty(object.getRecord().getLoadingDate())) {
                            if (StringUtils.isEmpty(object.getRecord().getGoodsName())) {
                                waybill_goods.setText("装车时间:" + object.getRecord().getLoadingDate().substring(0, 10));//装车时间
                            } else {
                                waybill_goods.setText("装车时间:" + object.getRecord().getLoadingDate().substring(0, 10) + ",货物名称:" + object.getRecord().getGoodsName());//装车时间
                            }
                        }
                        // The pay mode is always shown, and the handling method is put in front of
                        // it only when the record has one.
                        if (StringUtils.isEmpty(object.getRecord().getWay())) {
                            waybill_time.setText("付费模式:" + object.getRecord().getPayType());
                        } else {
                            waybill_time.setText("装卸方式:" + object.getRecord().getWay() + ",付费模式:" + object.getRecord().getPayType());
                        }
                        // Builds the extra-info line from up to three parts in a fixed order:
                        // freight, deposit, notes. Freight and deposit are skipped when they are
                        // zero, so freight 50, deposit 0 and a note give only the freight part and
                        // then the note part, each followed by a comma separator.
                        StringBuffer buffer = new StringBuffer();
                        if (!StringUtils.isEmpty(String.valueOf(object.getRecord().getFreight())) && object.getRecord().getFreight() != 0) {
                            buffer.append("运费:" + object.getRecord().getFreight() + "元/吨, ");
                        }
                        if (!StringUtils.isEmpty(String.valueOf(object.getRecord().getDeposit())) && object.getRecord().getDeposit() != 0) {
                            buffer.append("定金:" + object.getRecord().getDeposit() + " , ");
                        }
                        if (!StringUtils.isEmpty(String.valueOf(object.getRecord().getInfo()))) {
                            buffer.append("备注:" + object.getRecord().getInfo() + " , ");
                        }
                        waybill_other.setText(buffer);
                        GlideUtils.concerImg(man_head, R.mipmap.huo, object.getRecord().getDriverImgurl());
                        driver_name.setText(object.getRecord().getDriverName());
                        evaluate_good.setText("好评率" + object.getRecord().getRate() + "%");//好评
                        deal_number.setText("交易：" + object.getRecord().getTradingNum());//交易
                        menu_time.setText(object.getRecord().getOrderCreateDate());
                        driverPhone = object.getRecord().getDriverPhone();
                        // "0" makes the review button active with the main colour and "1" disables
                        // it and greys it out; any other value leaves the button as the layout set
                        // it.
                        if (object.getRecord().getIsComment().equals("0")) {//0.未评论 1.已评论
                            give_evaluate.setText("立即评论");
                            give_evaluate.setClickable(true);
                            give_evaluate.setBackgroundResource(R.color.colorMain);
                        } else if (object.getRecord().getIsComment().equals("1")) {
                            give_evaluate.setText("已评论");
                            give_evaluate.setClickable(false);
                            give_evaluate.setBackgroundResource(R.color.colorHint);
                        }
                        driverId = object.getRecord().getDriverId();
                        // Resetting type to 0 before the origin lookup makes sure the first
                        // geocoding result is stored as the start address, even if this callback
                        // runs again.
                        type = 0;
                        orilat = object.getRecord().getOrilat();
                        orilon = object.getRecord().getOrilon();
                        deslat = object.getRecord().getDeslat();
                        deslon = object.getRecord().getDeslon();
                        // Only the origin is looked up here; the destination lookup is started
                        // from onGetReverseGeoCodeResult once the origin result comes back, which
                        // keeps the two lookups from overlapping.
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(orilat, orilon)).newVersion(0).radius(500));
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        // On error only the message is shown; none of the fields or coordinates
                        // are set, so later map and driver actions see nulls.
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }

    @OnClick({R.id.title_right, R.id.give_evaluate, R.id.man_head, R.id.address_map, R.id.layout_content, R.id.item_call, R.id.driver_phone_number})
    void onClick(View view) {
        // Clicks from the ids listed in the annotation that have no case below fall through the
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.address_map://地图
                goToMap();
                break;
            // The report screen gets the driver id and phone as they stand, which are null if the
            // detail has not loaded yet.
            case R.id.title_right:
                /**
                 * 举报
                 */
                Bundle reportBundle = new Bundle();
                reportBundle.putString("driverId", driverId);
                reportBundle.putString("driverPhone", driverPhone);
                go(ReportDeliverActivity.class, reportBundle);
                break;
            case R.id.give_evaluate://去评论
                Bundle evaluateBundle = new Bundle();
                evaluateBundle.putString("goodsId", goodsId);
                evaluateBundle.putString("driverId", driverId);
                go(EvaluateActivity.class, evaluateBundle);
                break;
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            case R.id.item_call:
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callDriver));
                startActivity(intent);
                break;
            case R.id.man_head://司机头像
                // An empty or missing driver id is taken to mean the driver account no longer
                // exists, and a notice is shown instead of opening the profile.
                if (driverId != null && !driverId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("driverId", driverId);
                    go(DriverMessageActivity.class, bundle);
                } else {
                    showToast("该用户已被删除");
                }
                break;
        }

    }

    /**
     * 弹出地图选择框
     */
    private void goToMap() {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        // A cancel button with a null listener only closes the sheet.
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#2AC2AC"));

        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("腾讯地图", WaybillDetailActivity.this),
                new PromptButton("高德地图", WaybillDetailActivity.this),
                new PromptButton("百度地图", WaybillDetailActivity.this));
    }

    /**
     * 地图选择
     */
    @Override
    public void onClick(PromptButton button) {
        // orilat is the only value checked for null, because the other three are assigned in the
        // same success callback.
        if (orilat != null && orilat != 0 && orilon != 0 && deslat != 0 && deslon != 0) {
            if ("百度地图".equals(button.getText())) {
                // Each branch first checks by package name that the chosen map app is installed
                // and shows a notice if it is not.
                if (!MapNaviUtils.isInstallByRead("com.baidu.BaiduMap")) {
                    showToast("暂未安装百度地图");
                } else {
                    // Only the Baidu option is given just the address strings; the other two
                    // options get coordinates as well.
                    MapNaviUtils.openBaiDuMap(WaybillDetailActivity.this, startAddress, endAddress);
                }
            } else if ("高德地图".equals(button.getText())) {
                if (!MapNaviUtils.isInstallByRead("com.autonavi.minimap")) {
                    showToast("暂未安装高德地图");
                } else {
                    // The stored coordinates are converted before they are passed to this app, and
                    // each converted pair's second element is passed before its first.
                    double[] gaoDes = MapNaviUtils.bdToGaoDe(orilat, orilon);//转换高德地图
                    double[] gaoDed = MapNaviUtils.bdToGaoDe(deslat, deslon);//转换高德地图
                    MapNaviUtils.openGaoDeMap(WaybillDetailActivity.this, gaoDes[1], gaoDes[0], startAddress, gaoDed[1], gaoDed[0], endAddress);
                }
            } else if ("腾讯地图".equals(button.getText())) {
                // The coordinates are converted to strings for this app before the install check,
                // so the conversion runs even when the app is missing.
                String sP = MapNaviUtils.baiduToTencent(orilat, orilon);
                String eP = MapNaviUtils.baiduToTencent(deslat, deslon);
                if (!MapNaviUtils.isInstallByRead("com.tencent.map")) {
                    showToast("暂未安装腾讯地图");
                } else {
                    MapNaviUtils.openTencentMap(WaybillDetailActivity.this, startAddress, sP, endAddress, eP);
                }
            }
        } else {
            showToast("获取出发地目的地失败，请稍后再试");
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Forward geocoding is never started in the code shown; this only shows a notice if such a
        // result fails.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // After the origin result, the destination lookup is started before startAddress is
            // stored; the next callback then goes to the type 1 branch and stores endAddress,
            // which ends the chain.
            if (type == 0) {
                LatLng latLng = new LatLng(deslat, deslon);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLng).newVersion(0).radius(500));
                startAddress = result.getAddress();
                type = 1;
            } else if (type == 1) {
                endAddress = result.getAddress();
            }

        } else {
            // A failed lookup stops the chain, so if the origin fails the destination is never
            // looked up and both addresses stay null.
            showToast("抱歉，未能找到结果");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder before the activity is torn down, so no lookup result is delivered
        // to a destroyed activity.
        mSearch.destroy();
        super.onDestroy();
    }

}
