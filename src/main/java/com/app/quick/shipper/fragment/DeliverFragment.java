/*
 * Builds and submits a freight delivery order from a form. The shipper picks start and end
 * addresses, a car type and optionally a coupon in other activities. Their results come back
 * through onActivityResult, keyed by request code, and fill the coordinates, ids and labels held
 * in fields. Once both endpoints and a car id are known, requestPrice fetches a quote that fills
 * tvPrice and orderPrice, and the coupon screen receives that orderPrice. The three submit buttons
 * validate the form in the same order and call sureDeliver with type "1", "2" or "0"; the last
 * runs only after a reservation time at least three hours ahead is picked. A GeoCoder fills
 * coordinates from area names, and the shared field type decides which endpoint each answer
 * belongs to.
 */
package com.app.quick.shipper.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.DeliverRequestObject;
import com.app.quick.joggle.param.request.DeliverRequestParam;
import com.app.quick.joggle.shipper.request.GetDeliverRequestObject;
import com.app.quick.joggle.shipper.request.GetDeliverRequestParam;
import com.app.quick.joggle.shipper.response.GetDeliverResponseObject;
import com.app.quick.model.HomeEvent;
import com.app.quick.shipper.activity.deliver.ChooseAddressActivity;
import com.app.quick.shipper.activity.deliver.ChooseCarActivity;
import com.app.quick.shipper.activity.mine.CouponActivity;
import com.app.quick.utils.image.StringUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the popup-menu listener for the weight/volume selector and the geocoder listener for
 * address lookups, so both kinds of callback arrive on this fragment.
 */
public class DeliverFragment extends BaseFragment implements PopupMenu.OnMenuItemClickListener, OnGetGeoCoderResultListener {

    @Bind(R.id.actionbar_back)
    ImageButton back;
    @Bind(R.id.title_tv_message)
    TextView title_message;
    @Bind(R.id.text_type)
    TextView text_type;
    @Bind(R.id.height_volume)
    TextView heightVolume;
    @Bind(R.id.layout_quan)
    LinearLayout layoutQuan;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.edit_address_start)
    EditText editAddressStart;
    @Bind(R.id.edit_address_end)
    EditText editAddressEnd;
    @Bind(R.id.edit_member)
    EditText editMember;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.text_coupon)
    TextView textCoupon;
    @Bind(R.id.tv_str)
    TextView tvStr;
    @Bind(R.id.text_go_time)
    TextView text_time;
    @Bind(R.id.to_pay)
    TextView toPay;
    @Bind(R.id.return_pay)
    TextView returnPay;
    @Bind(R.id.cash_pay)
    TextView cashPay;
    @Bind(R.id.text_address_start)
    TextView addressStart;
    @Bind(R.id.text_address_end)
    TextView addressEnd;
    @Bind(R.id.quan_money)
    TextView quanMoney;
    @Bind(R.id.text_height)
    EditText textHeight;
    @Bind(R.id.goods_name)
    EditText goodsName;
    @Bind(R.id.loading_mode)
    EditText loadingMode;
    @Bind(R.id.freight)
    EditText freight;
    @Bind(R.id.pay_deposit)
    EditText payDeposit;
    @Bind(R.id.freight_other)
    EditText freightOther;
    @Bind(R.id.remarks)
    EditText remarks;


    /**
     * Start and end coordinates. A value of 0 means not yet chosen, and pricing and the coupon
     * screen test both components against 0 before going on.
     */
    private double oriLatitude;
    private double oriLongitude;
    private double desLatitude;
    private double desLongitude;
    /**
     * Car type id from ChooseCarActivity. Null or empty means no car chosen; it is reset to ""
     * after a successful order.
     */
    private String carId;
    //这是支付方式
    private String payString = "";
    /**
     * Note text returned with the last successful quote. It is sent to the server with the order
     * and shown in tvStr.
     */
    private String priceNote;
    /**
     * Loading date sent with the order. It is null until a date is picked and is set again to null
     * after a successful order.
     */
    private Date loadDate;
    private TimePickerView timePickerView;
    /**
     * Read by onGetGeoCodeResult when an answer arrives, so it must be set before the matching
     * geocode request is issued.
     */
    private int type;//0:发货地，1：目的地
    private String origin;//出发地区县id
    private String desOrigin;//目的地区县id
    private GeoCoder mSearch = null;// 搜索模块
    private String desCity;//目的地城市
    private String oriCity;//出发地城市
    private String desCityName;//目的地区县
    private String oriCityName;//出发地区县
    private String disId = "";//优惠券id
    private String recordId = "";//优惠券记录id
    /**
     * Holds the last nonzero quote and is passed to CouponActivity so coupons can be matched
     * against the order amount.
     */
    private double orderPrice = 0;//订单金额

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_deliver;
    }

    @Override
    protected void initViewsAndEvents() {
        // initData only touches bound views. The GeoCoder must exist before any address result
        // arrives, because onActivityResult calls mSearch directly.
        initData();
        // 初始化搜索模块，注册搜索事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    private void initData() {
        title_message.setText("发货");
        back.setVisibility(View.GONE);

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        freightOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    toPay.setTextColor(Color.parseColor("#aaaaaa"));
                    toPay.setBackgroundResource(R.drawable.bg_text_gray);
                    returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                    returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                    cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                    cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                }
                // Text typed here overrides the three pay buttons: any non-empty text greys all
                // three. The text, empty too, becomes payString, so deleting it leaves no
                // payment type; a pay button clears this field first and then sets payString.
                payString = s.toString();
            }
        });

    }

    /**
     * One handler serves every form click and the switch on the view id picks the action. A new
     * clickable id must be added both to this annotation and as a case below.
     */
    @OnClick({R.id.button_deliver, R.id.button_free_deliver, R.id.height_volume, R.id.layout_time, R.id.to_pay, R.id.return_pay, R.id.cash_pay, R.id.layout_address_start, R.id.layout_address_end, R.id.layout_type, R.id.button_deliver_new})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.height_volume:
                // The menu items are handled in onMenuItemClick, which only relabels heightVolume.
                PopupMenu popupMenu = new PopupMenu(getActivity(), view);
                popupMenu.getMenuInflater().inflate(R.menu.deliver_height, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
            case R.id.layout_time: {
                // The date range runs from now to 40 years ahead; adding 0 years leaves startDate
                // at the current time.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.add(Calendar.YEAR, 0);
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 40);
                //时间选择器
                if (timePickerView == null) {
                    timePickerView = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Only the day is displayed, while loadDate keeps the full Date the
                            // picker returned.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            loadDate = date;
                            text_time.setText(format.format(date));
                        }
                    })
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setTitleText("选择时间")
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setOutSideCancelable(false)
                            .setDate(selectedDate)
                            .setRangDate(startDate, endDate)
                            .build();
                }
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
            }
            // Each pay button highlights itself in the main colour and greys the other two, so at
            // most one looks selected.
            case R.id.to_pay:
                toPay.setTextColor(getResources().getColor(R.color.colorMain));
                toPay.setBackgroundResource(R.drawable.bg_text_main);
                returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                // Clearing freightOther fires the watcher, which empties payString, so the
                // button's choice is set after it. The same holds for the other two buttons.
                freightOther.setText("");
                payString = "到付";
                break;
            case R.id.return_pay:
                toPay.setTextColor(Color.parseColor("#aaaaaa"));
                toPay.setBackgroundResource(R.drawable.bg_text_gray);
                returnPay.setTextColor(getResources().getColor(R.color.colorMain));
                returnPay.setBackgroundResource(R.drawable.bg_text_main);
                cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                freightOther.setText("");
                payString = "回单付";
                break;
            case R.id.cash_pay:
                toPay.setTextColor(Color.parseColor("#aaaaaa"));
                toPay.setBackgroundResource(R.drawable.bg_text_gray);
                returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                cashPay.setTextColor(getResources().getColor(R.color.colorMain));
                cashPay.setBackgroundResource(R.drawable.bg_text_main);
                freightOther.setText("");
                payString = "现付";
                break;
            case R.id.layout_address_start:
                // The request codes 16, 32 and 48 select the matching case in onActivityResult,
                // which reads the returned extras.
                goForResult(ChooseAddressActivity.class, 16);
                break;
            case R.id.layout_address_end:
                goForResult(ChooseAddressActivity.class, 32);
                break;
            case R.id.layout_type:
                goForResult(ChooseCarActivity.class, 48);
                break;
            case R.id.button_deliver:
                // Checks run in a fixed order, and the first failure shows a toast and stops. The
                // detail fields are trimmed, so text made only of spaces counts as empty. Goods,
                // weight, price and payment type are not checked before sending.
                if (TextUtils.isEmpty(addressStart.getText().toString())) {
                    showToast("请选择出发地");
                } else if (StringUtils.isEmpty(editAddressStart.getText().toString().trim())) {
                    showToast("请输入出发地详细地址");
                } else if (TextUtils.isEmpty(addressEnd.getText().toString())) {
                    showToast("请选择目的地");
                } else if (StringUtils.isEmpty(editAddressEnd.getText().toString().trim())) {
                    showToast("请输入目的地详细地址");
                } else if (StringUtils.isEmpty(editMember.getText().toString().trim())) {
                    showToast("请输入收货人手姓名");
                } else if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                    showToast("请输入收货人手机号");
                } else if (!Validator.isValidatedPhone(editPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(text_type.getText().toString())) {
                    showToast("请选择车长车型");
                } else {
                    // Type "1" is sent for this button. The loading date, if any, comes from the
                    // layout_time picker.
                    sureDeliver("1");
                }
                break;
            case R.id.button_free_deliver:
                if (TextUtils.isEmpty(addressStart.getText().toString())) {
                    showToast("请选择出发地");
                } else if (StringUtils.isEmpty(editAddressStart.getText().toString().trim())) {
                    showToast("请输入出发地详细地址");
                } else if (TextUtils.isEmpty(addressEnd.getText().toString())) {
                    showToast("请选择目的地");
                } else if (StringUtils.isEmpty(editAddressEnd.getText().toString().trim())) {
                    showToast("请输入目的地详细地址");
                } else if (StringUtils.isEmpty(editMember.getText().toString().trim())) {
                    showToast("请输入收货人手姓名");
                } else if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                    showToast("请输入收货人手机号");
                } else if (!Validator.isValidatedPhone(editPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(text_type.getText().toString())) {
                    showToast("请选择车长车型");
                } else {
                    // Same checks as button_deliver, but the order is sent with type "2".
                    sureDeliver("2");
                }
                break;
            case R.id.button_deliver_new:

                if (TextUtils.isEmpty(addressStart.getText().toString())) {
                    showToast("请选择出发地");
                } else if (StringUtils.isEmpty(editAddressStart.getText().toString().trim())) {
                    showToast("请输入出发地详细地址");
                } else if (TextUtils.isEmpty(addressEnd.getText().toString())) {
                    showToast("请选择目的地");
                } else if (StringUtils.isEmpty(editAddressEnd.getText().toString().trim())) {
                    showToast("请输入目的地详细地址");
                } else if (StringUtils.isEmpty(editMember.getText().toString().trim())) {
                    showToast("请输入收货人姓名");
                } else if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                    showToast("请输入收货人手机号");
                } else if (!Validator.isValidatedPhone(editPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(text_type.getText().toString())) {
                    showToast("请选择车长车型");
                } else {
                    // Reservation picker with hour and minute columns, limited to between now and
                    // three days ahead. Cancelling it sends nothing.
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    startDate.add(Calendar.DAY_OF_YEAR, 3);
                    TimePickerView picker = new TimePickerView.Builder(getActivity(), (date, v) -> {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            Date nowTime = new Date();
                            // Example: at 10:00, picking 12:30 gives 9,000,000 ms, which is below
                            // 3*60*60*1000 = 10,800,000, so a toast is shown. Picking 13:00 gives
                            // exactly 10,800,000, which is not less, so the order goes through.
                            if (date.before(nowTime)) {
                                showToast("预约时间不可早于当前时间");
                            }else if (date.compareTo(nowTime) == 0){
                                showToast("预约时间不可等于当前时间");
                            }else if ((date.getTime() - nowTime.getTime()) < 3 * 60 * 60 * 1000){
                                showToast("预约时间至少为3小时");
                            } else {
                                // Formatting to minutes and parsing back drops seconds and
                                // milliseconds; for example 13:00:42.517 becomes 13:00:00.000.
                                // This overwrites any date chosen through layout_time. A
                                // ParseException is only printed, and no order is sent.
                                loadDate = format.parse(format.format(date));
                                sureDeliver("0");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    })
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setTitleText("选择时间")
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setOutSideCancelable(false)
                            .setRangDate(selectedDate, startDate)
                            .build();
                    picker.setDate(Calendar.getInstance());
                    picker.show();
                }

                break;
        }
    }

    /**
     * 确认发货
     */
    private void sureDeliver(String deliverType) {
        // Each request shows the loading indicator, and both callbacks hide it again.
        showLoading();
        DeliverRequestParam deliverRequestParam = new DeliverRequestParam();
        // origin and desOrigin are area ids from the 80 and 96 results; the address chooser
        // results do not set them.
        deliverRequestParam.setOrigin(origin);
        deliverRequestParam.setOrilat(oriLatitude);
        deliverRequestParam.setOrilon(oriLongitude);
        deliverRequestParam.setDestination(desOrigin);
        deliverRequestParam.setDeslat(desLatitude);
        deliverRequestParam.setDeslon(desLongitude);
        // text_type holds three lines joined by "\n", and it is sent exactly as displayed.
        deliverRequestParam.setCarLongType(text_type.getText().toString());
        deliverRequestParam.setWeight(textHeight.getText().toString());
        // loadDate is the 装车时间 picked, or the reservation time of button_deliver_new; null if
        // neither was picked.
        deliverRequestParam.setLoadingDate(loadDate);
        // recordId is sent as the coupon here; disId goes only to the price request.
        deliverRequestParam.setMemberdisid(recordId);
        deliverRequestParam.setName(goodsName.getText().toString());
        deliverRequestParam.setWay(loadingMode.getText().toString());
        // Freight is read from the quote label tvPrice, not from the freight input, so it is "0"
        // when no quote succeeded.
        deliverRequestParam.setFreight(tvPrice.getText().toString().trim());
        deliverRequestParam.setDeposit(payDeposit.getText().toString());
        deliverRequestParam.setPayType(payString);
        deliverRequestParam.setInfo(remarks.getText().toString());
        deliverRequestParam.setOften("1");
        deliverRequestParam.setStr(priceNote);
        deliverRequestParam.setOrgDetailName(addressStart.getText().toString().trim());
        deliverRequestParam.setOrgDetail(editAddressStart.getText().toString().trim());
        deliverRequestParam.setDesDetail(editAddressEnd.getText().toString().trim());
        deliverRequestParam.setDesDetailName(addressEnd.getText().toString().trim());
        deliverRequestParam.setLinkName(editMember.getText().toString().trim());
        deliverRequestParam.setLingPhone(editPhone.getText().toString().trim());
        deliverRequestParam.setCarTypeId(carId);
        deliverRequestParam.setType(deliverType);
        DeliverRequestObject deliverRequestObject = new DeliverRequestObject();
        deliverRequestObject.setParam(deliverRequestParam);
        httpTool.post(deliverRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1053", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                showToast("发货成功");
                // With arguments present, the host activity finishes only when "back" equals
                // "visibly"; any other value leaves the form as it is. Without arguments, the form
                // is reset for the next order.
                if (getArguments() != null) {
                    if (getArguments().getString("back").equals("visibly")) {
                        getActivity().finish();
                    }
                } else {
                    // Clears the form, coordinates, car, coupon and date. tvPrice returns to "0",
                    // the value shown before any quote. Clearing freightOther also fires its
                    // watcher, which empties payString as well.
                    addressStart.setText("");
                    addressEnd.setText("");
                    text_type.setText("");
                    textHeight.setText("");
                    text_time.setText("");
                    goodsName.setText("");
                    loadingMode.setText("");
                    freight.setText("");
                    payDeposit.setText("");
                    freightOther.setText("");
                    remarks.setText("");
                    payString = "";
                    tvPrice.setText("0");
                    editMember.setText("");
                    textCoupon.setText("");
                    editPhone.setText("");
                    editAddressStart.setText("");
                    editAddressEnd.setText("");
                    layoutQuan.setVisibility(View.GONE);
                    tvStr.setVisibility(View.GONE);
                    oriLatitude = 0;
                    oriLongitude = 0;
                    desLatitude = 0;
                    desLongitude = 0;
                    carId = "";
                    disId = "";
                    recordId = "";
                    loadDate = null;
                    toPay.setTextColor(Color.parseColor("#aaaaaa"));
                    toPay.setBackgroundResource(R.drawable.bg_text_gray);
                    returnPay.setTextColor(Color.parseColor("#aaaaaa"));
                    returnPay.setBackgroundResource(R.drawable.bg_text_gray);
                    cashPay.setTextColor(Color.parseColor("#aaaaaa"));
                    cashPay.setBackgroundResource(R.drawable.bg_text_gray);
                    // Notifies subscribers of the default EventBus that an order was placed.
                    EventBus.getDefault().post(new HomeEvent(1053));
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // A failed order keeps every field, so the user can correct the form and resend.
                hideLoading();
                showToast(msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; a RESULT_OK result is expected to carry data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16:
                    // type is set before the reverse geocode. That result is only checked for
                    // errors; the coordinates come from the chooser's extras.
                    type = 0;
                    oriLatitude = data.getDoubleExtra("latitude", 0);
                    oriLongitude = data.getDoubleExtra("longitude", 0);
                    oriCity = data.getStringExtra("cityNameNow");
                    addressStart.setText(data.getStringExtra("addressChoose"));
                    LatLng oriLocation = new LatLng(oriLatitude, oriLongitude);
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(oriLocation).newVersion(0).radius(500));
                    // A quote is requested only when the other endpoint and the car are already
                    // known. For example, picking the start after the end and the car triggers a
                    // quote, while picking it first does not. A coordinate of exactly 0 counts as
                    // unset.
                    if (desLatitude != 0 && desLongitude != 0 && !StringUtils.isEmpty(carId)) {
                        requestPrice(oriLatitude, oriLongitude, desLatitude, desLongitude, carId, disId);
                    }
                    break;
                case 32:
                    type = 1;
                    desLatitude = data.getDoubleExtra("latitude", 0);
                    desLongitude = data.getDoubleExtra("longitude", 0);
                    desCity = data.getStringExtra("cityNameNow");
                    addressEnd.setText(data.getStringExtra("addressChoose"));
                    LatLng desLocation = new LatLng(desLatitude, desLongitude);
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(desLocation).newVersion(0).radius(500));
                    if (oriLatitude != 0 && oriLongitude != 0 && !StringUtils.isEmpty(carId)) {
                        requestPrice(oriLatitude, oriLongitude, desLatitude, desLongitude, carId, disId);
                    }
                    break;
                case 48:
                    // The label joins three extras on separate lines; a missing extra appears as
                    // "null" through string concatenation.
                    text_type.setText(data.getStringExtra("carName") + "\n" + data.getStringExtra("carNameOne") + "\n" + data.getStringExtra("carNameTwo"));
                    carId = data.getStringExtra("carId");
                    // A car choice needs both endpoints before it triggers a quote.
                    if (oriLatitude != 0 && oriLongitude != 0 && desLatitude != 0 && desLongitude != 0) {
                        requestPrice(oriLatitude, oriLongitude, desLatitude, desLongitude, carId, disId);
                    }
                    break;
                // Area results set the id sent as the destination. Coordinates are filled later,
                // through onGetGeoCodeResult, and only when a province is given; otherwise the old
                // coordinates stay. No quote is requested here.
                case 96:
                    type = 1;
                    desOrigin = data.getStringExtra("areaId");
                    String desProvince = data.getStringExtra("province");
                    if (!StringUtils.isEmpty(desProvince)) {
                        mSearch.geocode(new GeoCodeOption().city(desProvince).address(data.getStringExtra("areaName")));
                    }
                    addressEnd.setText(data.getStringExtra("areaName"));
                    break;
                // Same flow as case 96, for the start area, with type 0 so the geocode answer
                // fills the start coordinates.
                case 80:
                    type = 0;
                    origin = data.getStringExtra("areaId");
                    String oriProvince = data.getStringExtra("province");
                    if (!StringUtils.isEmpty(oriProvince)) {
                        mSearch.geocode(new GeoCodeOption().city(oriProvince).address(data.getStringExtra("areaName")));
                    }
                    addressStart.setText(data.getStringExtra("areaName"));
                    break;
                case 153:
                    // The coupon amount is shown twice, in quanMoney and in textCoupon. A new
                    // quote is requested with disId so the price reflects the discount, but only
                    // when both endpoints and the car are set.
                    layoutQuan.setVisibility(View.VISIBLE);
                    quanMoney.setText(data.getDoubleExtra("money", 0) + "");
                    textCoupon.setText("已抵扣" + data.getDoubleExtra("money", 0) + "元");
                    disId = data.getStringExtra("disId");
                    recordId = data.getStringExtra("recordId");
                    if (oriLatitude != 0 && oriLongitude != 0 && desLatitude != 0 && desLongitude != 0 && !StringUtils.isEmpty(carId)) {
                        requestPrice(oriLatitude, oriLongitude, desLatitude, desLongitude, carId, disId);
                    }
                    break;
            }
        }
    }

    //请求价格
    private void requestPrice(double orgLat, double orgLon, double desLat, double desLon, String carTypeId, String disId) {
        // The loading indicator is hidden in both callbacks.
        showLoading();
        // The old quote was for the old route, car or coupon: "0" until this one succeeds.
        tvPrice.setText("0");
        GetDeliverRequestParam orderRequestParam = new GetDeliverRequestParam();
        orderRequestParam.setOrgLat(orgLat);
        orderRequestParam.setOrgLon(orgLon);
        orderRequestParam.setDesLat(desLat);
        orderRequestParam.setDesLon(desLon);
        orderRequestParam.setCarTypeId(carTypeId);
        orderRequestParam.setDisid(disId);
        GetDeliverRequestObject orderRequestObject = new GetDeliverRequestObject();
        orderRequestObject.setParam(orderRequestParam);
        httpTool.post(orderRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1065", new HttpTool.HttpCallBack<GetDeliverResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(GetDeliverResponseObject result) {
                hideLoading();
                // A freight of 0 is treated as a failed quote. In that case the price label stays
                // "0", and orderPrice and priceNote keep their previous values.
                if (result != null && result.getFreight() != 0) {
                    orderPrice = result.getFreight();
                    // The label shows the formatted quote, while orderPrice keeps the raw double
                    // for the coupon screen.
                    tvPrice.setText(StringUtils.formatDouble(result.getFreight()));
                    priceNote = result.getStr();
                    // An empty note hides tvStr, so a note from an earlier quote is not left on
                    // screen.
                    if (StringUtils.isEmpty(priceNote)) {
                        tvStr.setVisibility(View.GONE);
                    } else {
                        tvStr.setVisibility(View.VISIBLE);
                        tvStr.setText(priceNote);
                    }
                } else {
                    showToast("价格计算失败,请稍后重试");
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the label changes. Returning false reports the click as not consumed.
        switch (menuItem.getItemId()) {
            case R.id.height:
                heightVolume.setText("重量");
                break;
            case R.id.volume:
                heightVolume.setText("体积");
                break;
        }
        return false;
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult res) {
        // On failure the coordinates keep their earlier values and only a toast is shown.
        if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        // type, set by the latest onActivityResult case, decides which coordinate pair receives
        // the result. Any value other than 0 or 1 leaves both pairs unchanged.
        if (type == 0) {
            oriLatitude = res.getLocation().latitude;
            oriLongitude = res.getLocation().longitude;
            Log.e("地址转经纬度", "latitude：" + oriLatitude + "====longitude:" + oriLongitude);
        } else if (type == 1) {
            desLatitude = res.getLocation().latitude;
            desLongitude = res.getLocation().longitude;
            Log.e("地址转经纬度", "latitude：" + desLatitude + "====longitude:" + desLongitude);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // The reverse result is used only to report failure; the coordinates from the chooser stay
        // as they were.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields become usable only after ButterKnife.bind on the view returned by the
        // base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.layout_coupon)
    public void onViewClicked() {
        // Coupons require the start, the end and the car, checked in that order, each with its own
        // toast. orderPrice is the last successful quote, or 0 if there has been none.
        if (oriLatitude != 0 && oriLongitude != 0) {
            if (desLatitude != 0 && desLongitude != 0) {
                if (StringUtils.isEmpty(carId)) {
                    showToast("请先选择车长车型");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("choose", "deliver");
                    bundle.putDouble("orderPrice", orderPrice);
                    goForResult(CouponActivity.class, bundle, 153);
                }
            } else {
                showToast("请先选择收货地址");
            }
        } else {
            showToast("请先选择发货地址");
        }
    }
}
