/*
 * Shows the shipper's goods orders as a paged, pull-to-refresh list and handles the actions
 * offered on each order. A tab (homeType) plus optional origin, destination and date filters shape
 * every list request. newDelverList empties infoList, replaces the page object and calls
 * deliverList; load-more calls deliverList on the same page object, which appends the next page.
 * Responses whose page object is no longer the current one are dropped, so a reset discards
 * replies still in flight. Tab changes, area and date pickers, row actions, resume and HomeEvent
 * broadcasts all end by resetting and reloading the list.
 */
package com.app.quick.shipper.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.EditOrderRequestObject;
import com.app.quick.joggle.driver.request.EditOrderRequestParam;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.request.DeleteOrderRequestObject;
import com.app.quick.joggle.object.request.DeliverListRequestObject;
import com.app.quick.joggle.object.request.SettingOftenRequestObject;
import com.app.quick.joggle.object.response.HZGoodsorderResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.DeleteOrderRequestParam;
import com.app.quick.joggle.param.request.DeliverListRequestParam;
import com.app.quick.joggle.param.request.SettingOftenRequestParam;
import com.app.quick.joggle.param.response.HZGoodsorderResponseParam;
import com.app.quick.model.HomeEvent;
import com.app.quick.shipper.activity.deliver.ProvinceActivity;
import com.app.quick.shipper.activity.home.MenuDetailActivity;
import com.app.quick.shipper.activity.home.MessageActivity;
import com.app.quick.shipper.activity.home.OrderPayActivity;
import com.app.quick.shipper.activity.home.WaybillActivity;
import com.app.quick.shipper.activity.home.WaybillDetailActivity;
import com.app.quick.utils.DateUtils;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {


    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Not bound through ButterKnife; it is looked up from rootView in initViewsAndEvents, so
     * unbind leaves it set.
     */
    TextView titleAddress;

    @Bind(R.id.home_list)
    RecyclerView homeList;

    @Bind(R.id.group_item)
    RadioGroup radioGroup;

    @Bind(R.id.screen_layout)
    LinearLayout screen_layout;

    @Bind(R.id.text_data)
    TextView text_data;

    @Bind(R.id.text_start)
    TextView textStart;

    @Bind(R.id.text_end)
    TextView textEnd;

    @Bind(R.id.message_number)
    TextView messageNumber;

    /**
     * The adapter is built on this exact list instance, so the list is only changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<HZGoodsorderResponseParam> infoList = new ArrayList<>();

    private BaseQuickAdapter<HZGoodsorderResponseParam, BaseViewHolder> adapter;
    /**
     * Sent as the list request's query type: "0", "1" or "2" from the three tab buttons, and reset
     * to "0" by refreshMain.
     */
    private String homeType = "0";
    /**
     * Each reset replaces this object rather than rewinding it; deliverList relies on that
     * identity to tell current replies from stale ones.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    private com.bigkoo.pickerview.TimePickerView timePickerView;

    /**
     * Empty strings are the cleared state, restored by every tab change and by refreshMain; the
     * area pickers set origin and destination to an area id, and the date picker sets goodsDate as
     * yyyy-MM-dd.
     */
    private String origin = "", destination = "", goodsDate = "";


    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {

        titleAddress = (TextView) rootView.findViewById(R.id.title_address);

        // When the located city is empty, the title shows a failure text and the coordinates kept
        // in MyApplication stay as they were.
        BaiduLocationTool.newInstance(getActivity()).startLocation((BDLocation location) -> {
            if (!StringUtils.isEmpty(location.getCity())) {
                titleAddress.setText(location.getCity());
                MyApplication.setLatitude(String.valueOf(location.getLatitude()));
                MyApplication.setLongitude(String.valueOf(location.getLongitude()));
            } else {
                titleAddress.setText("定位失败");
            }
        });
        initList();

        // All three tabs clear the filters and reload; queryType is only read when a row is
        // opened, so setting it after the reload does not change the request.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.button_loading:
                    homeType = "0";
                    screen_layout.setVisibility(View.GONE);
                    origin = "";
                    destination = "";
                    goodsDate = "";
                    newDelverList();
                    queryType = null;

                    break;

                case R.id.button_history:
                    homeType = "1";
                    screen_layout.setVisibility(View.GONE);
                    origin = "";
                    destination = "";
                    goodsDate = "";
                    newDelverList();
                    queryType = "2";

                    break;
                case R.id.button_always:
                    homeType = "2";
                    screen_layout.setVisibility(View.GONE);
                    origin = "";
                    destination = "";
                    goodsDate = "";
                    newDelverList();
                    queryType = "2";


                    break;
            }
        });


        // The spinner is stopped at once here and again by deliverList's callbacks, so a reload
        // always ends with the spinner hidden.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            newDelverList();
        });

    }


    /**
     * initViewsAndEvents does not request the list, so the first load and every return to this
     * screen come from here, together with a fresh unread-message count.
     */
    @Override
    public void onResume() {
        super.onResume();
        newDelverList();
        refreshUser();
    }


    /**
     * @功能:刷信息
     */
    private void refreshUser() {

        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        requestObject.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(LoginResponseObject object) {
                // Badge rule: a count of 0 or less hides it, 1 to 9 shows the number, 10 or more
                // shows "...". For example 3 shows "3" and 12 shows "...".
                if (object.getRecord().getNoticeNum() > 0) {
                    messageNumber.setVisibility(View.VISIBLE);
                    if (object.getRecord().getNoticeNum() >= 10) {
                        messageNumber.setText("...");
                    } else {
                        messageNumber.setText("" + object.getRecord().getNoticeNum());
                    }
                } else {
                    messageNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });

    }


    /**
     * @功能:清空列表并从第一页重新加载（新的页码对象：之前请求的返回不再加入列表）
     */
    final void newDelverList() {
        // Clearing and notifying first removes the old rows from view before the new first page
        // arrives.
        infoList.clear();
        adapter.notifyDataSetChanged();
        // A new page object restarts paging from its defaults and makes any reply to an earlier
        // request fail the identity check in deliverList.
        page = new PaginationBaseObject();
        deliverList();
    }

    /**
     * Passed to the detail screens when a row is opened: null until a tab other than the first is
     * chosen, "2" for the second and third tabs, and set back to null by the first tab.
     */
    private String queryType;

    /**
     * @功能:初始化列表
     */
    private void initList() {

        homeList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // convert runs for each row bound or rebound, so every visibility and listener below is
        // set again for the row's current item.
        adapter = new BaseQuickAdapter<HZGoodsorderResponseParam, BaseViewHolder>(R.layout.item_home_list, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, HZGoodsorderResponseParam item) {

                GlideUtils.concerImg((ImageView) helper.getView(R.id.man_head), R.mipmap.huo, item.getImgurl());

                /*原始数据*/
                helper.setText(R.id.address_start, item.getOrgDetailName());
                helper.setText(R.id.address_start_detail, item.getOrgDetail());
                helper.setText(R.id.address_end, item.getDesDetailName());
                helper.setText(R.id.address_end_detail, item.getDesDetail());
                helper.setText(R.id.item_price, item.getFreight());
                helper.setText(R.id.tv_info, item.getInfo());
                helper.setText(R.id.tv_money_send, item.getStr());

                TextView itemStatus = (TextView) helper.getView(R.id.item_status);

                /*订单状态操作*/
                switch (item.getOrderStatus()) {

                    case "":
                    case "1":
                        helper.setGone(R.id.item_cancel, true);
                        helper.setGone(R.id.item_always, false);
                        helper.setGone(R.id.is_success, false);
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_pay, false);
                        helper.setGone(R.id.item_sure_shou, false);
                        helper.setGone(R.id.item_call, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.item_image, false);
                        break;

                    case "0":

                        helper.setGone(R.id.item_status, true);
                        helper.setGone(R.id.item_cancel, true);
                        itemStatus.setText("等待司机上门提货");
                        helper.setGone(R.id.item_call, true);
                        helper.setGone(R.id.item_always, false);
                        helper.setGone(R.id.is_success, false);
                        helper.setGone(R.id.item_pay, false);
                        helper.setGone(R.id.item_sure_shou, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.item_image, false);

                        break;
                    case "2":

                        helper.setGone(R.id.item_status, true);
                        itemStatus.setText("司机已到达出发地");
                        helper.setGone(R.id.item_call, true);
                        helper.setGone(R.id.item_cancel, true);
                        helper.setGone(R.id.item_always, false);
                        helper.setGone(R.id.is_success, false);
                        helper.setGone(R.id.item_pay, false);
                        helper.setGone(R.id.item_sure_shou, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.item_image, false);

                        break;

                    case "3":
                        helper.setGone(R.id.item_status, true);
                        itemStatus.setText("货物运输中,请耐心等待");
                        helper.setGone(R.id.item_call, true);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_always, false);
                        helper.setGone(R.id.is_success, false);
                        helper.setGone(R.id.item_pay, false);
                        helper.setGone(R.id.item_sure_shou, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.item_image, true);


                        break;

                    case "4":
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_sure_shou, true);
                        helper.setGone(R.id.item_call, true);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_always, false);
                        helper.setGone(R.id.is_success, false);
                        helper.setGone(R.id.item_pay, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.item_image, true);
                        break;

                    case "5":
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_pay, true);
                        helper.setGone(R.id.item_sure_shou, false);
                        helper.setGone(R.id.item_call, true);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_always, false);
                        helper.setGone(R.id.is_success, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.item_image, true);
                        break;

                    case "7":
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_pay, true);
                        helper.setGone(R.id.item_sure_shou, false);
                        helper.setGone(R.id.item_call, true);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_always, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.is_success, false);
                        helper.setGone(R.id.item_image, true);
                        break;

                    case "6":
                    case "8":
                        helper.setGone(R.id.is_success, true);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_always, true);
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_pay, false);
                        helper.setGone(R.id.item_sure_shou, false);
                        helper.setGone(R.id.item_call, false);
                        helper.setGone(R.id.is_always, false);
                        helper.setGone(R.id.item_image, true);
                        break;

                    default:
                        break;
                }

                // An empty order or car image URL falls back to the placeholder instead of
                // loading.
                if (StringUtils.isEmpty(item.getOrderimg())) {
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_image), R.mipmap.huo);
                } else {
                    GlideUtils.concerImg((ImageView) helper.getView(R.id.item_image), R.mipmap.huo, item.getOrderimg());
                }


                if (StringUtils.isEmpty(item.getCarImg())) {
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_car), R.mipmap.huo);
                } else {
                    GlideUtils.concerImg((ImageView) helper.getView(R.id.item_car), R.mipmap.huo, item.getCarImg());
                }

                // Runs after the status switch and overrides it: with status "8" and often "1",
                // the switch shows is_success and item_always, then this block hides both and the
                // status text and shows is_always.
                if (!StringUtils.isEmpty(item.getOften()) && !item.getOften().equals("0")) {
                    helper.setGone(R.id.is_always, true);
                    helper.setGone(R.id.is_success, false);
                    helper.setGone(R.id.item_always, false);
                    helper.setGone(R.id.item_status, false);
                } else {
                    helper.setGone(R.id.is_always, false);
                }

                // Listeners are replaced on every bind and capture this bind's item, so a reused
                // row acts on the order it currently shows.
                helper.getView(R.id.item_always).setOnClickListener(v -> {

                    showLoading();
                    SettingOftenRequestParam requestParam = new SettingOftenRequestParam();
                    requestParam.setOrderId(item.getOrderId());
                    // The query and login types are fixed at "1" and "0" for this request; the
                    // reply is not read, and a success reloads the list so the row's often flag is
                    // refetched.
                    requestParam.setQueryType("1");
                    requestParam.setLoginType("0");
                    SettingOftenRequestObject requestObject = new SettingOftenRequestObject();
                    requestObject.setParam(requestParam);
                    httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1063", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject object) {
                            hideLoading();
                            showToast("设置成功");
                            newDelverList();
                        }

                        @Override
                        public void onError(String message, String code) {
                            hideLoading();
                            showToast(message);
                        }
                    });
                });
                helper.getView(R.id.item_sure_shou).setOnClickListener(v -> {

                    showLoading();
                    EditOrderRequestParam requestParam = new EditOrderRequestParam();
                    requestParam.setOrderId(item.getOrderId());
                    // Confirm receipt sends status "4" for this order and reloads on success, so
                    // the row is redrawn with whatever status the server returns.
                    requestParam.setStatus("4");

                    EditOrderRequestObject requestObject = new EditOrderRequestObject();
                    requestObject.setParam(requestParam);
                    httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject object) {
                            hideLoading();
                            newDelverList();
                        }

                        @Override
                        public void onError(String message, String code) {
                            hideLoading();
                            showToast(message);
                        }
                    });


                });

                helper.getView(R.id.item_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showLoading();
                        DeleteOrderRequestParam requestParam = new DeleteOrderRequestParam();
                        // The id is read through the row's adapter position at click time and uses
                        // the record id, while the other buttons use the order id of the item
                        // captured at bind.
                        requestParam.setGoodsId(infoList.get(helper.getAdapterPosition()).getRecordId());
                        DeleteOrderRequestObject requestObject = new DeleteOrderRequestObject();
                        requestObject.setParam(requestParam);
                        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1064", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                showToast("取消订单成功");
                                newDelverList();
                            }

                            @Override
                            public void onError(String message, String code) {
                                hideLoading();
                                showToast(message);
                            }
                        });

                    }
                });


                helper.getView(R.id.item_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole row item goes to the payment screen as a Serializable extra
                        // under "orderItem".
                        bundle.putSerializable("orderItem", item);
                        go(OrderPayActivity.class, bundle);
                    }
                });


                helper.getView(R.id.item_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the driver's number filled in;
                        // the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getDriverPhone()));
                        startActivity(intent);
                    }
                });

                helper.setText(R.id.man_time, DateUtils.getTimeByCurrentTime(item.getCreatedate()));
                helper.setText(R.id.man_height, item.getCarLongType() + "|" + item.getWeight());


            }
        };

        homeList.setAdapter(adapter);

        // Shown by the adapter whenever infoList is empty, including right after each reset until
        // the first page arrives.
        View view = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(view);

        // Opening a row: "" and "1" only show a toast; "0" through "5" open the order detail
        // screen with orderStatus added; "6" through "8" open the waybill detail screen. Every
        // bundle carries queryType, goodsId (the record id), orderId and driverPhone.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            HZGoodsorderResponseParam item = infoList.get(position);

            Bundle bundle = new Bundle();
            bundle.putString("queryType", queryType);
            bundle.putString("goodsId", infoList.get(position).getRecordId());
            bundle.putString("orderId", infoList.get(position).getOrderId());
            bundle.putString("driverPhone", infoList.get(position).getDriverPhone());
            switch (item.getOrderStatus()) {
                case "":
                case "1":
                    showToast("请等待司机接单～");
                    break;

                case "0":

                case "2":

                case "3":

                case "4":

                case "5":
                    bundle.putString("orderStatus", infoList.get(position).getOrderStatus());
                    go(MenuDetailActivity.class, bundle);
                    break;

                case "6":

                case "7":

                case "8":
                    go(WaybillDetailActivity.class, bundle);
                    break;

                default:
                    break;
            }


        });

        // Load-more reuses the current page object without resetting, so each scroll to the end
        // asks for the page after the last one that returned records.
        adapter.setOnLoadMoreListener(() -> deliverList(), homeList);

    }

    /**
     * @功能:按当前页码加载货单列表
     */
    private void deliverList() {

        // The request carries the current filters and the live page object itself, so a later
        // reset can be detected by comparing that reference.
        showLoading();
        DeliverListRequestParam delverParam = new DeliverListRequestParam();
        delverParam.setQueryType(homeType);
        delverParam.setOrigin(origin);
        delverParam.setDestination(destination);
        delverParam.setGoodsDate(goodsDate);

        DeliverListRequestObject requestObject = new DeliverListRequestObject();
        requestObject.setParam(delverParam);
        requestObject.setPagination(page);

        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1055", new HttpTool.HttpCallBack<HZGoodsorderResponseObject>() {
            @Override
            public void onSuccess(HZGoodsorderResponseObject object) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Example: a tab is switched while request A on page object P1 is in flight;
                // newDelverList installs P2, A's reply still holds P1, and it is dropped before
                // touching the list or the load-more state.
                if (requestObject.getPagination() != page) {
                    return;
                }

                // The page number and first query time advance only when records arrived, so an
                // empty reply leaves the next request on the same page.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    infoList.addAll(object.getRecordList());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(object.getFirstQueryTime());
                    adapter.notifyDataSetChanged();

                }
                //  已加载数量达到数据总数时结束加载更多
                if (infoList.size() >= object.getTotalCount()) {
                    // Example with a total of 25 and pages of 10: after two pages infoList holds
                    // 20 and load-more stays open; after the third it holds 25 and load-more ends.
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                // The page was not advanced, so a load-more retry asks for the same page again.
                adapter.loadMoreFail();
                showToast(message);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and each such result is expected to carry an Intent
        // with the area extras.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes 16 and 32 match the start and end pickers opened in onClick; each
                // stores the area id as the filter, shows the area name and reloads from the first
                // page.
                case 16:

                    origin = data.getStringExtra("areaId");
                    textStart.setText(data.getStringExtra("areaName"));


                    newDelverList();

                    break;
                case 32:
                    destination = data.getStringExtra("areaId");
                    textEnd.setText(data.getStringExtra("areaName"));


                    newDelverList();
                    break;
            }
        }
    }

    /**
     * Reached through the binder's debouncing listeners for these five ids.
     */
    @OnClick({R.id.image_message, R.id.address_start, R.id.address_end, R.id.data_data, R.id.text_menu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_message:
                go(MessageActivity.class);
                break;

            case R.id.text_menu:
                go(WaybillActivity.class);
                break;

            case R.id.address_start:
                //选择始发地
                goForResult(ProvinceActivity.class, 16);
                break;

            case R.id.address_end:
                //选择目的地
                goForResult(ProvinceActivity.class, 32);
                break;

            case R.id.data_data:

                // The picker is built once and reused. Its callback formats the chosen day as
                // yyyy-MM-dd for both the label and the goodsDate filter, then reloads; the type
                // array enables only year, month and day.
                if (timePickerView == null) {
                    timePickerView = new com.bigkoo.pickerview.TimePickerView.Builder(getActivity(), (date, v) -> {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        text_data.setText(format.format(date));
                        goodsDate = format.format(date);
                        newDelverList();
                    }).setCancelText("取消").setSubmitText("确认").setTitleText("选择时间")
                        .setType(new boolean[]{true, true, true, false, false, false}).setOutSideCancelable(false).build();


                }


                // Each opening starts the picker on today, not on the last chosen date.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();

                break;
        }
    }


    /**
     * 接受跳转首页事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMain(HomeEvent event) {
        // Only these four event types act; each resets to the first tab's type, hides the filter
        // row, clears all three filters and reloads.
        if (event.getType() == 1053 || event.getType() == 666 || event.getType() == 9002 || event.getType() == 1010101) {
            homeType = "0";

            screen_layout.setVisibility(View.GONE);
            origin = "";
            destination = "";
            goodsDate = "";
            newDelverList();
        }
    }

    /**
     * Returning true asks the base fragment for event-bus delivery, which refreshMain depends on.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the created view through the generated binder; they stay
        // null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is torn down; titleAddress was found by hand
        // and is not cleared here.
        ButterKnife.unbind(this);
    }
}
