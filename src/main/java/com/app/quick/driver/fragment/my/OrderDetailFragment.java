/*
 * Shows one transport order to a driver and moves it through its statuses. initViewsAndEvents
 * reads goodsId from the arguments and calls requestOrderDetail; on success that stores the
 * response in record and calls initUi. initUi fills the views, picks the visible action buttons
 * from record.getStatus(), and starts a two-step reverse geocode that fills startAddress and
 * endAddress for the map sheet. Each action in onViewClicked either opens another screen or posts
 * a status change, and most of them then refetch so initUi runs again. record is shared state that
 * the click and geocode handlers read, assuming a fetch has already succeeded.
 */
package com.app.quick.driver.fragment.my;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.baidu.MapNaviUtils;
import com.app.quick.base.BaseFragment;
import com.app.quick.driver.activity.OrderTakePhotoActivity;
import com.app.quick.driver.activity.my.PingLunActivity;
import com.app.quick.driver.fragment.home.GoodsHolderFragment;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.EditOrderRequestObject;
import com.app.quick.joggle.driver.request.EditOrderRequestParam;
import com.app.quick.joggle.driver.request.OrderDetailRequestObject;
import com.app.quick.joggle.driver.request.OrderDetailRequestParam;
import com.app.quick.joggle.driver.response.OrderDetailResponseObject;
import com.app.quick.joggle.driver.response.OrderDetailResponseParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.model.OrderEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the geocoder listener for the address lookups and as the PromptButtonListener for
 * the map-choice sheet, so onClick below handles sheet buttons, not view clicks.
 */
public class OrderDetailFragment extends BaseFragment implements OnGetGeoCoderResultListener, PromptButtonListener {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fod_type_tv)
    TextView fodTypeTv;
    @Bind(R.id.fod_time_tv)
    TextView fodTimeTv;
    @Bind(R.id.fod_lcs_tv)
    TextView fodLcsTv;
    @Bind(R.id.fod_dt_tv)
    TextView fodDtTv;
    @Bind(R.id.fod_car_tv)
    TextView fodCarTv;
    @Bind(R.id.fod_good_tv)
    TextView fodGoodTv;
    @Bind(R.id.fod_zx_tv)
    TextView fodZxTv;
    @Bind(R.id.fod_tips_tv)
    TextView fodTipsTv;
    @Bind(R.id.fod_img_iv)
    ImageView fodImgIv;
    @Bind(R.id.fod_name_tv)
    TextView fodNameTv;
    @Bind(R.id.fod_pj_tv)
    TextView fodPjTv;
    @Bind(R.id.fod_jy_tv)
    TextView fodJyTv;
    @Bind(R.id.fod_my_tv)
    TextView fodMyTv;
    @Bind(R.id.fod_ysd_tv)
    TextView fodYsdTv;
    @Bind(R.id.fod_orderid_tv)
    TextView fodOrderidTv;
    @Bind(R.id.fod_ordertime_tv)
    TextView fodOrdertimeTv;
    @Bind(R.id.fod_sure_tv)
    TextView fodSureTv;
    @Bind(R.id.fgh_line_from_tv)
    TextView fghLineFromTv;
    @Bind(R.id.fgh_line_to_tv)
    TextView fghLineToTv;
    @Bind(R.id.layout_address)
    LinearLayout layoutAddress;
    @Bind(R.id.man_time)
    TextView manTime;
    @Bind(R.id.address_start)
    TextView addressStart;
    @Bind(R.id.address_start_detail)
    TextView addressStartDetail;
    @Bind(R.id.address_end)
    TextView addressEnd;
    @Bind(R.id.address_end_detail)
    TextView addressEndDetail;
    @Bind(R.id.item_price)
    TextView itemPrice;
    @Bind(R.id.tv_arriver)
    TextView tvArriver;
    @Bind(R.id.tv_get_goods)
    TextView tvGetGoods;
    @Bind(R.id.tv_sure_arriver)
    TextView tvSureArriver;
    @Bind(R.id.tv_not_money)
    TextView tvNotMoney;
    @Bind(R.id.image_car)
    ImageView imageCar;
    @Bind(R.id.layout_image)
    LinearLayout layoutImage;


    /**
     * Order id read from the arguments. It is sent as goodsId when fetching and as orderId in
     * every status change, and while it is null dataUpdate does not refetch.
     */
    private String goodsId;
    private String shipperPhone;//货主电话
    /**
     * Set only by the first successful reverse geocode result; it stays null until then and is
     * passed as-is to the map apps.
     */
    private String startAddress;//开始地址
    /**
     * Set by the second reverse geocode result, which is only started if the first one succeeded.
     */
    private String endAddress;//结束地址
    /**
     * Step of the geocode chain. At 0 the next result is the origin, at 1 the destination; initUi
     * resets it to 0 before each new chain.
     */
    private int type = 0;
    /**
     * Last fetched order. It is null until the first fetch succeeds, yet initUi, onClick and
     * onViewClicked read it without a null check.
     */
    OrderDetailResponseParam record;

    /**
     * No arguments are attached here, so the caller must add a goodsId argument or goodsId stays
     * null.
     */
    public static OrderDetailFragment newInstance() {
        OrderDetailFragment fragment = new OrderDetailFragment();
        return fragment;
    }


    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Created in initViewsAndEvents and destroyed in onDestroyView; its reverse geocode results
     * arrive in onGetReverseGeoCodeResult.
     */
    GeoCoder mSearch = null; // 搜索模块

    /**
     * Runs on the main thread because requestOrderDetail shows a loading view and its success path
     * updates views. An event of type 0 refetches only once goodsId is known; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(OrderEvent orderEvent) {
        if (orderEvent.getType() == 0 && goodsId != null) {
            requestOrderDetail();
        }
    }

    /**
     * Writes to titleTvMessage, so it relies on the views already being bound. The GeoCoder must
     * exist before requestOrderDetail runs, because a successful fetch reaches initUi, which calls
     * mSearch.reverseGeoCode.
     */
    @Override
    protected void initViewsAndEvents() {
        titleTvMessage.setText("详情");
        if (getArguments() != null) {
            //初始化数据
            goodsId = getArguments().getString("goodsId");
        }
        // 初始化搜索模块，注册搜索事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        requestOrderDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding against the view returned by super fills every @Bind field and sets the click
        // listeners through the generated binder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mSearch is still null if initViewsAndEvents never ran, hence the check. Unbinding
        // afterwards nulls every bound field.
        if (null != mSearch) {
            mSearch.destroy();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Needs record set and the views bound; requestOrderDetail only calls it while getView() is
     * non-null. The switch covers statuses 0, 2, 3, 5, 6 and 7, and any other value leaves the
     * action buttons as they were.
     */
    @SuppressLint("SetTextI18n")
    private void initUi() {
        manTime.setText(record.getCreatedate());
        addressStart.setText(record.getOrgDetailName());
        addressStartDetail.setText(record.getOrgDetail());
        addressEnd.setText(record.getDesDetailName());
        addressEndDetail.setText(record.getDesDetail());
        itemPrice.setText(record.getFreight());
        // With no order image the image block is hidden and imageCar gets the upload drawable.
        // Otherwise the image URL is loaded, with the same drawable given alongside it.
        if (StringUtils.isEmpty(record.getOrderimg())) {
            layoutImage.setVisibility(View.GONE);
            GlideUtils.concerImg(imageCar, R.drawable.icon_upload_carcard);
        } else {
            layoutImage.setVisibility(View.VISIBLE);
            GlideUtils.concerImg(imageCar, R.drawable.icon_upload_carcard, record.getOrderimg());
        }
        // Each case sets all six action views it covers, so a redraw after a status change keeps
        // no button from the previous layout. Example: a fetched status of 3 leaves only
        // tvSureArriver visible of the six.
        switch (record.getStatus()) {
            case 0://正在运输
                titleRight.setVisibility(View.VISIBLE);
                titleRight.setText("取消订单");
                tvArriver.setVisibility(View.VISIBLE);
                tvGetGoods.setVisibility(View.GONE);
                tvSureArriver.setVisibility(View.GONE);
                fodSureTv.setVisibility(View.GONE);
                tvNotMoney.setVisibility(View.GONE);
                break;
            case 2:
                titleRight.setVisibility(View.GONE);
                tvArriver.setVisibility(View.GONE);
                tvGetGoods.setVisibility(View.VISIBLE);
                tvSureArriver.setVisibility(View.GONE);
                fodSureTv.setVisibility(View.GONE);
                tvNotMoney.setVisibility(View.GONE);
                break;
            case 3:
                tvSureArriver.setVisibility(View.VISIBLE);
                titleRight.setVisibility(View.GONE);
                tvArriver.setVisibility(View.GONE);
                tvGetGoods.setVisibility(View.GONE);
                fodSureTv.setVisibility(View.GONE);
                tvNotMoney.setVisibility(View.GONE);
                break;
            case 5://确认回款
                fodSureTv.setVisibility(View.VISIBLE);
                tvNotMoney.setVisibility(View.VISIBLE);
                tvSureArriver.setVisibility(View.GONE);
                titleRight.setVisibility(View.GONE);
                tvArriver.setVisibility(View.GONE);
                tvGetGoods.setVisibility(View.GONE);
                break;
            // Statuses 6 and 7 share one branch that shows the confirm button but hides the
            // not-paid button, which only status 5 shows.
            case 6://未回款
            case 7://已回款
                fodSureTv.setVisibility(View.VISIBLE);
                tvNotMoney.setVisibility(View.GONE);
                tvSureArriver.setVisibility(View.GONE);
                titleRight.setVisibility(View.GONE);
                tvArriver.setVisibility(View.GONE);
                tvGetGoods.setVisibility(View.GONE);
                break;


        }


        // An empty origin or destination is displayed as the fixed placeholder text instead of a
        // blank line.
        if (StringUtils.isEmpty(record.getOrigin())) {
            fghLineFromTv.setText("全国");
        } else {
            fghLineFromTv.setText(record.getOrigin());
        }

        if (StringUtils.isEmpty(record.getDestination())) {
            fghLineToTv.setText("全国");
        } else {
            fghLineToTv.setText(record.getDestination());
        }

        fodCarTv.setText(record.getCarLongType());
        // When getWay() is empty the handling-mode part is left out, and only the payment type is
        // shown.
        if (StringUtils.isEmpty(record.getWay())) {
            fodZxTv.setText("付费模式:" + record.getPayType());
        } else {
            fodZxTv.setText("装卸方式:" + record.getWay() + "," + "付费模式:" + record.getPayType());
        }

        // Builds the tips line from up to three parts, each ending with a comma separator, so the
        // text ends with one too. Example: freight "50", deposit "200", info "urgent" and a
        // destination other than "0" give 运费:50元/吨, 定金:200 , 备注:urgent , .
        StringBuffer buffer = new StringBuffer();
        if (!StringUtils.isEmpty(String.valueOf(record.getFreight())) && !"0".equals(record.getDestination())) {
            buffer.append("运费:" + record.getFreight() + "元/吨, ");
        }
        if (!StringUtils.isEmpty(String.valueOf(record.getDeposit())) && !"0".equals(record.getDestination())) {
            buffer.append("定金:" + record.getDeposit() + " , ");
        }
        if (!StringUtils.isEmpty(String.valueOf(record.getInfo()))) {
            buffer.append("备注:" + record.getInfo() + " , ");
        }
        fodTipsTv.setText(buffer);
        fodNameTv.setText(record.getName());
        // A rate that is empty or exactly "0" is shown as 100%, and any other value is shown as
        // given. For example, "98" becomes 好评率 98%.
        if (!StringUtils.isEmpty(record.getRate()) && !record.getRate().equals("0")) {
            fodPjTv.setText("好评率 " + record.getRate() + "%");
        } else {
            fodPjTv.setText("好评率 100%");
        }
        fodJyTv.setText("交易 " + record.getTradingNum());

        // The route block needs both ends, so if either is empty the whole layout is hidden.
        if (StringUtils.isEmpty(record.getOrigin()) || StringUtils.isEmpty(record.getDestination())) {
            layoutAddress.setVisibility(View.GONE);
        } else {
            layoutAddress.setVisibility(View.VISIBLE);
        }

        // Status 1 is set here, not in the switch: the header, the finish time and the confirm
        // button, with status 0's cancel and arrived buttons hidden. Status 0 hides the time and
        // confirm button again, as the switch already did.
        if (record.getStatus() == 1) {
            Drawable arrivedIcon = getResources().getDrawable(R.drawable.icon_comporder);
            fodTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, arrivedIcon, null);
            fodTypeTv.setText("货物已运达");
            fodTimeTv.setText("完成时间：" + record.getDriverDate());
            fodTimeTv.setVisibility(View.VISIBLE);
            fodSureTv.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.GONE);
            tvArriver.setVisibility(View.GONE);
        } else if (record.getStatus() == 0) {
            Drawable transportIcon = getResources().getDrawable(R.drawable.icon_transport);
            fodTypeTv.setCompoundDrawablesWithIntrinsicBounds(transportIcon, null, null, null);
            fodTypeTv.setText("货物运输中");
            fodTimeTv.setVisibility(View.GONE);
            fodSureTv.setVisibility(View.GONE);
        }

        // Concatenating with "" hands setText a string whatever the id's type, since an int passed
        // to setText would be taken as a resource id.
        fodOrderidTv.setText("" + record.getGoodsorderId());
        fodOrdertimeTv.setText("" + record.getCreatedate());
        GlideUtils.concerImg(fodImgIv, record.getUserImgurl());
        // Only an isComment of exactly "0" gets the main colour; any other value, null included,
        // greys the button and marks it not clickable.
        if ("0".equals(record.getIsComment())) {
            fodSureTv.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else {
            fodSureTv.setClickable(false);
            fodSureTv.setBackgroundColor(getResources().getColor(R.color.colorBorder));
        }

        // Resetting type starts a fresh chain, so the first result is taken as the origin even if
        // an earlier chain left type at 1. The destination lookup is started from the result
        // callback, not here, so the two lookups run one after the other.
        type = 0;
        LatLng origin = new LatLng(record.getOrilat(), record.getOrilon());
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(origin).newVersion(0).radius(500));

    }

    /**
     * Required by the listener interface; this class starts no forward geocode, so nothing is
     * handled here.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Can be called again at any time; dataUpdate and the status-change callbacks use it to redraw
     * after a change. On success record is set before initUi. initUi is skipped when the fragment
     * has no view, so a late response does not touch nulled fields, though record is still
     * updated.
     */
    protected void requestOrderDetail() {
        OrderDetailRequestObject object = new OrderDetailRequestObject();
        OrderDetailRequestParam param = new OrderDetailRequestParam();
        param.setGoodsId(goodsId);
        object.setParam(param);
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1022", new HttpTool.HttpCallBack<OrderDetailResponseObject>() {
            @Override
            public void onSuccess(OrderDetailResponseObject data) {
                hideLoading();
                record = data.getRecord();
                if (getView() != null) {
                    initUi();
                }
                OrderDetailFragment.this.shipperPhone = data.getRecord().getPhone();
            }

            // On failure record keeps its previous value, so the buttons still match the last
            // successful fetch.
            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Builds the map-choice sheet. Each app button uses this fragment as its listener so the
     * choice lands in onClick, while the cancel button has a null listener.
     */
    private void goToMap() {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        PromptButton promptButton = new PromptButton("取消", null);
        promptButton.setTextColor(Color.parseColor("#2AC2AC"));
        promptDialog.showAlertSheet("", true, promptButton,
                new PromptButton("腾讯地图", OrderDetailFragment.this),
                new PromptButton("高德地图", OrderDetailFragment.this),
                new PromptButton("百度地图", OrderDetailFragment.this));
    }

    /**
     * Dispatches on the button text, so these case labels must equal the labels set in goToMap
     * exactly.
     */
    @Override
    public void onClick(PromptButton button) {
        switch (button.getText()) {
            case "百度地图":
                // A coordinate of exactly 0 at either end is treated as not yet loaded, and no map
                // app is opened.
                if (record.getOrilat() == 0 || record.getOrilon() == 0 || record.getDeslat() == 0
                        || record.getDeslon() == 0) {
                    showToast("获取出发地目的地失败，请稍后再试");
                    break;
                }
                if (!MapNaviUtils.isInstallByRead("com.baidu.BaiduMap")) {
                    showToast("暂未安装百度地图");
                    break;
                }
                // This app gets the addresses from the reverse geocode chain, which are still null
                // if the chain has not finished or stopped on an error.
                MapNaviUtils.openBaiDuMap(getActivity(), startAddress, endAddress);
                break;
            case "高德地图":
                if (record.getOrilat() == 0 || record.getOrilon() == 0 || record.getDeslat() == 0
                        || record.getDeslon() == 0) {
                    showToast("获取出发地目的地失败，请稍后再试");
                    break;
                }
                if (!MapNaviUtils.isInstallByRead("com.autonavi.minimap")) {
                    showToast("暂未安装高德地图");
                    break;
                }
                // The stored coordinates are converted before being handed to this app, and each
                // point is passed as index 1 followed by index 0 of the converted array.
                double[] gaoDeStart = MapNaviUtils.bdToGaoDe(record.getOrilat(), record.getOrilon());
                double[] gaoDeEnd = MapNaviUtils.bdToGaoDe(record.getDeslat(), record.getDeslon());
                MapNaviUtils.openGaoDeMap(getActivity(), gaoDeStart[1], gaoDeStart[0]
                        , startAddress, gaoDeEnd[1], gaoDeEnd[0], endAddress);
                break;
            case "腾讯地图":
                if (record.getOrilat() == 0 || record.getOrilon() == 0 || record.getDeslat() == 0
                        || record.getDeslon() == 0) {
                    showToast("获取出发地目的地失败，请稍后再试");
                    break;
                }
                // Here the conversion runs before the install check, so it is computed even when
                // the app turns out to be missing.
                String tencentStart = MapNaviUtils.baiduToTencent(record.getOrilat(), record.getOrilon());
                String tencentEnd = MapNaviUtils.baiduToTencent(record.getDeslat(), record.getDeslon());
                if (!MapNaviUtils.isInstallByRead("com.tencent.map")) {
                    showToast("暂未安装腾讯地图");
                    break;
                }
                MapNaviUtils.openTencentMap(getActivity(), startAddress, tencentStart, endAddress, tencentEnd);
                break;
        }
    }


    /**
     * Second half of the chain started in initUi. A result at step 0 starts the destination lookup
     * and stores startAddress, and a result at step 1 stores endAddress. A null or failed result
     * shows a toast and ends the chain. Example: if the origin succeeds and the destination fails,
     * startAddress is filled while endAddress keeps its earlier value.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
        } else {
            if (type == 0) {
                LatLng destination = new LatLng(record.getDeslat(), record.getDeslon());
                // 反Geo搜索
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(destination).newVersion(0).radius(500));

                startAddress = reverseGeoCodeResult.getAddress();
                // Once type is 1 it stays there, and further results only overwrite endAddress
                // until initUi resets it.
                type = 1;
            } else if (type == 1) {
                endAddress = reverseGeoCodeResult.getAddress();
            }
        }
    }

    /**
     * Dispatches by the clicked view's id. param and editOrderRequestObject are filled only by the
     * title_right, tv_arriver and tv_not_money cases, while fod_sure_tv and tv_sure_arriver build
     * their own objects. Most cases read record unchecked, so they assume a fetch has succeeded.
     */
    @OnClick({R.id.actionbar_back, R.id.fod_dt_tv, R.id.fod_my_tv, R.id.fod_ysd_tv, R.id.fod_sure_tv, R.id.title_right, R.id.tv_arriver, R.id.tv_get_goods, R.id.tv_sure_arriver, R.id.tv_not_money})
    public void onViewClicked(View view) {
        final EditOrderRequestParam param = new EditOrderRequestParam();
        final EditOrderRequestObject editOrderRequestObject = new EditOrderRequestObject();
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            case R.id.fod_dt_tv:
                goToMap();
                break;
            case R.id.fod_my_tv:
                // A null or empty shipper id means the shipper page cannot be opened, so a toast
                // is shown instead.
                if (record.getShipperId() == null || record.getShipperId().equals("")) {
                    showToast("该用户已被删除");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userId", record.getShipperId());
                GoodsHolderFragment goodsHolderFragment = new GoodsHolderFragment();
                goodsHolderFragment.setArguments(bundle);
                goFragment(OrderDetailFragment.this, goodsHolderFragment, "GoodsHolderFragment");
                break;
            case R.id.fod_sure_tv:
                // 回款
                showLoading();
                // Posts status "7" for this order, and only on success opens the comment screen
                // with the order and shipper ids; the detail is not refetched on this path.
                EditOrderRequestParam paidParam = new EditOrderRequestParam();
                paidParam.setOrderId(goodsId);
                paidParam.setStatus("7");
                EditOrderRequestObject paidRequestObject = new EditOrderRequestObject();
                paidRequestObject.setParam(paidParam);
                httpTool.post(paidRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject data) {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", record.getGoodsId());
                        bundle.putString("objid", record.getShipperId());
                        go(PingLunActivity.class, bundle);
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        showToast(msg);
                    }
                });
                break;
            case R.id.title_right:
                showLoading();
                // Posts status "0" for this order, then refetches so initUi redraws the buttons
                // for whatever status the server now reports.
                param.setOrderId(goodsId);
                param.setStatus("0");
                editOrderRequestObject.setParam(param);
                httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject data) {
                        hideLoading();
                        requestOrderDetail();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        showToast(msg);
                    }
                });

                break;
            case R.id.tv_arriver:

                // The status "1" request waits for a location fix and sends the driver's
                // coordinates with it. A fix with an empty city counts as a failure and nothing is
                // posted. The lambda captures param and editOrderRequestObject, which is why both
                // are final.
                BaiduLocationTool.newInstance(getActivity())
                        .startLocation(bdLocation -> {
                            if (StringUtils.isEmpty(bdLocation.getCity())) {
                                showToast("获取位置失败,请稍后再试");
                            } else {
                                showLoading();
                                param.setOrderId(goodsId);
                                param.setStatus("1");
                                param.setLat(bdLocation.getLatitude());
                                param.setLon(bdLocation.getLongitude());
                                editOrderRequestObject.setParam(param);
                                httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                    @Override
                                    public void onSuccess(BaseResponseObject data) {
                                        hideLoading();
                                        requestOrderDetail();
                                    }

                                    @Override
                                    public void onError(String msg, String code) {
                                        hideLoading();
                                        showToast(msg);
                                    }
                                });
                            }
                        });
                break;
            case R.id.tv_get_goods:
                // 取货
                Bundle photoBundle = new Bundle();
                // The photo screen receives the order id under the key recordId, and nothing is
                // posted from here.
                photoBundle.putString("recordId", goodsId);
                go(OrderTakePhotoActivity.class, photoBundle);
                break;
            case R.id.tv_sure_arriver:
                showLoading();
                // Posts status "3" using its own request objects, then refetches to redraw the
                // buttons.
                EditOrderRequestParam arrivedParam = new EditOrderRequestParam();
                arrivedParam.setOrderId(goodsId);
                arrivedParam.setStatus("3");
                EditOrderRequestObject arrivedRequestObject = new EditOrderRequestObject();
                arrivedRequestObject.setParam(arrivedParam);
                httpTool.post(arrivedRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject data) {
                        hideLoading();
                        requestOrderDetail();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        showToast(msg);
                    }
                });
                break;
            case R.id.tv_not_money:
                showLoading();
                // Posts status "6", then refetches; initUi makes this button visible only for
                // status 5.
                param.setOrderId(goodsId);
                param.setStatus("6");
                editOrderRequestObject.setParam(param);
                httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject data) {
                        hideLoading();
                        requestOrderDetail();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        showToast(msg);
                    }
                });
                break;
        }
    }

    /**
     * Returning true is the base-class switch for event-bus binding, and dataUpdate depends on
     * that registration to receive OrderEvents.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isInitPhotoChooseHere() {
        return true;
    }
}
