/*
 * Shows the driver's own orders as a paged, pull-to-refreshable list with filter labels and
 * per-order action buttons. `initViewsAndEvents` creates the shared request `param`, then builds
 * the date picker, adapter and `page` object, wires listeners and fetches the first page.
 * `requestOrder` posts `param` plus `page`, appends any returned orders to `members` (the
 * adapter's own list) and advances the page. `refresh` resets paging and the list before
 * refetching; it runs on swipe, on picking a date, on an `OrderEvent` of type 0 and after most
 * status updates. Row buttons post a status change for that one order and then either refresh or
 * go back.
 */
package com.app.quick.driver.fragment.my;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.driver.activity.OrderTakePhotoActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.EditOrderRequestObject;
import com.app.quick.joggle.driver.request.EditOrderRequestParam;
import com.app.quick.joggle.driver.request.OrderListRequestObject;
import com.app.quick.joggle.driver.request.OrderListRequestParam;
import com.app.quick.joggle.driver.response.OrderListResponseObject;
import com.app.quick.joggle.driver.response.OrderListResponseParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.model.OrderEvent;
import com.app.quick.utils.DateUtils;
import com.app.quick.utils.WindowUtils;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.SpaceBottomItemDecoration;
import com.app.quick.view.XRefreshLayout;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The content layout comes from `getContentViewLayout`, and the fragment opts into event-bus
 * delivery through `isBindEventBusHere`.
 */
public class MyOrderListFragment extends BaseFragment {

    /**
     * Created in `initMember` around the `members` list instance itself, so changing `members` and
     * calling `notifyDataSetChanged` is how rows are updated.
     */
    private BaseQuickAdapter<OrderListResponseParam, BaseViewHolder> mAdapter;
    @Bind(R.id.fmo_recyclerView)
    RecyclerView recyclerView;

    /**
     * Cleared by `refresh` and appended to by `requestOrder`. The `position` in the item-click
     * listener indexes straight into this list, so it must stay in step with the adapter.
     */
    private List<OrderListResponseParam> members;

    @Bind(R.id.fmo_refresh_lyt)
    XRefreshLayout refreshLyt;

    /**
     * Sent with every list request. `refresh` sets it to page 1 with a null first-query time; each
     * non-empty response advances the page by one and stores the server's first-query time for the
     * following requests.
     */
    private PaginationBaseObject page;

    @Bind(R.id.fmo_filter_1_ll)
    LinearLayout fhFilter1Ll;
    @Bind(R.id.fmo_filter_1_tv)
    TextView fhFilter1Tv;
    @Bind(R.id.fmo_filter_2_ll)
    LinearLayout fhFilter2Ll;
    @Bind(R.id.fmo_filter_2_tv)
    TextView fhFilter2Tv;
    @Bind(R.id.fmo_filter_3_ll)
    LinearLayout fhFilter3Ll;
    @Bind(R.id.fmo_filter_3_tv)
    TextView fhFilter3Tv;

    private int filterNum =0 ;
    private int curClickedId;
    private com.bigkoo.pickerview.TimePickerView timePickerView;
    /**
     * One instance is reused for every request, so the origin, destination and date filters
     * written into it carry over across pages and refreshes until overwritten.
     */
    OrderListRequestParam param ;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    /**
     * Set only from `onActivityResult` and copied into `param` at the start of each
     * `requestOrder`, so a newly picked type applies from the next request on.
     */
    private String oriType;
    private String desType;
    public static MyOrderListFragment newInstance() {
        return new MyOrderListFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields must be set before `initViewsAndEvents` reads them, for example
        // `titleTvMessage` and `recyclerView`.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the view fields set by the binder so the
        // destroyed view hierarchy is not kept alive by this fragment.
        ButterKnife.unbind(this);
    }

    /**
     * Delivered on the main thread, which keeps the adapter and views touched by `refresh` on the
     * UI thread. Only events whose type is 0 cause a refetch; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(OrderEvent model){
        if (model.getType() == 0) {
            refresh();
        }
    }
    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts the fragment into event-bus binding, which `dataUpdate` depends on
        // to receive `OrderEvent` posts.
        return true;
    }
    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_my_orderlist;
    }

    @Override
    protected void initViewsAndEvents() {
        titleTvMessage.setText("我的订单");
        // `param` must exist before `requestOrder` and before the picker callback writes into it.
        // `initMember` must run before `initListener` because the load-more listener is set on
        // `mAdapter`, which `initMember` creates.
        param = new OrderListRequestParam();
        initMember();
        initListener();
        requestOrder();
    }

    private void initMember() {

        // The null check builds the picker only once, so calling `initMember` again keeps the
        // existing picker and its state.
        if (timePickerView == null) {
            //时间选择器
            //创建当前日期对象
            Calendar selectedDate = Calendar.getInstance();
            //创建开始日期Calendar对象，并对其进行初始化
            Calendar endDate = Calendar.getInstance();
            //设置开始日期的时间
            endDate.add(Calendar.YEAR, -30);
            //创建结束日期Calendar对象，并对其进行初始化
            Calendar startDate = Calendar.getInstance();
            //设置结束的时间
            startDate.add(Calendar.YEAR, 0);

            // The type array enables year, month and day only, with hours, minutes and seconds
            // off. Thirty years before now up to today is passed as the selectable range, and
            // today is preselected. `setOutSideCancelable(false)` keeps taps outside the dialog
            // from dismissing it.
            timePickerView = new com.bigkoo.pickerview.TimePickerView.Builder(getActivity(), new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    fhFilter3Tv.setText(format.format(date));
                    // The picked day, as four-digit year and two-digit month and day joined by
                    // dashes, becomes the `createdate` filter. Calling `refresh` restarts from
                    // page 1 so earlier pages fetched without the filter are dropped.
                    param.setCreatedate(""+format.format(date));
                    refresh();
                }
            }).setCancelText("取消").setSubmitText("确认").setTitleText("选择时间").setType(new boolean[]{true, true, true, false, false, false})
                    .setDate(selectedDate).setRangDate(endDate, startDate).setOutSideCancelable(false).build();
        }

        // A fresh list handed to the adapter below. From here on this exact instance must be
        // mutated rather than replaced, or the adapter stops seeing changes.
        members = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 10 dp, converted to pixels, of spacing under each row.
        recyclerView.addItemDecoration(new SpaceBottomItemDecoration(WindowUtils.dp2px(10.0F)));
        // `convert` runs every time a row is bound, including when a recycled row is reused for
        // another order. Texts, images, visibility and every click listener are therefore set
        // again each time, so each listener captures the order now shown in that row.
        mAdapter = new BaseQuickAdapter<OrderListResponseParam,BaseViewHolder>(R.layout.item_home_list, members) {
            @Override
            protected void convert(final BaseViewHolder helper, final OrderListResponseParam item) {
                helper.setText(R.id.address_start, item.getOrgDetailName());
                helper.setText(R.id.address_start_detail, item.getOrgDetail());
                helper.setText(R.id.address_end, item.getDesDetailName());
                helper.setText(R.id.address_end_detail, item.getDesDetail());
                helper.setText(R.id.item_price, item.getFreight());
                helper.setText(R.id.man_time, DateUtils.getTimeByCurrentTime(item.getCreatedate()));
                helper.setText(R.id.tv_info, item.getInfo());
                helper.setText(R.id.tv_money_send, item.getStr());
                // `setGone(id, true)` makes a view visible and `false` makes it gone. An order
                // without an image hides the image view but still loads the placeholder into it;
                // otherwise the URL is loaded with the same placeholder.
                if (StringUtils.isEmpty(item.getOrderimg())) {
                    helper.setGone(R.id.item_image, false);
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_image),
                            R.mipmap.huo);
                } else {
                    helper.setGone(R.id.item_image, true);
                    GlideUtils.concerImg((ImageView) helper.getView(R.id.item_image),
                            R.mipmap.huo, item.getOrderimg());
                }
                if (StringUtils.isEmpty(item.getCarImg())) {
                    helper.setGone(R.id.item_car, false);
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_car),
                            R.mipmap.huo);
                } else {
                    helper.setGone(R.id.item_car, true);
                    GlideUtils.concerImg((ImageView) helper.getView(R.id.item_car),
                            R.mipmap.huo, item.getCarImg());
                }
                // The status label's text is set only for statuses 1, 4 and 9; every other status
                // hides the label, so its leftover text is never seen.
                TextView tvItemStatusRight = (TextView) helper.getView(R.id.item_status);
                // Each case sets visibility for the same nine views, because a recycled row still
                // carries the previous order's settings. The call button is shown in every case. A
                // status outside 0–9 matches no case and keeps whatever visibility the row had
                // before.
                switch (item.getStatus()) {
                    case 0:
                        helper.setGone(R.id.item_cancel, true);//取消
                        helper.setGone(R.id.item_sure_arriver, true);
                        helper.setGone(R.id.item_status, false);//订单状态
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_not_now,false);
                        helper.setGone(R.id.item_get_moeny,false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 1:
                        helper.setGone(R.id.item_status, true);
                        tvItemStatusRight.setText("已取消");
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_not_now,false);
                        helper.setGone(R.id.item_get_moeny,false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 2:
                        helper.setGone(R.id.item_sure_get, true);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_not_now,false);
                        helper.setGone(R.id.item_get_moeny,false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 3:
                        helper.setGone(R.id.item_sure_arrive, true);
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_not_now,false);
                        helper.setGone(R.id.item_get_moeny,false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 4:
                        helper.setGone(R.id.item_status, true);
                        helper.setGone(R.id.item_sure_arrive, false);
                        tvItemStatusRight.setText("等待货主收货");
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.item_not_now,false);
                        helper.setGone(R.id.item_get_moeny,false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 5:
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_not_now, true);
                        helper.setGone(R.id.item_get_moeny,true);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 6:
                        helper.setGone(R.id.item_get_moeny,true);
                        helper.setGone(R.id.item_status, false);
                       helper.setGone(R.id.item_not_now, false);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 7:
                        helper.setGone(R.id.item_get_moeny,true);
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_not_now,false);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 8:
                        helper.setGone(R.id.is_success, true);
                        helper.setGone(R.id.item_not_now, false);
                        helper.setGone(R.id.item_get_moeny,false);
                        helper.setGone(R.id.item_status, false);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.item_call,true);
                        break;
                    case 9://货主取消
                        helper.setGone(R.id.item_status, true);
                        tvItemStatusRight.setText("货主已取消");
                        helper.setGone(R.id.is_success,false);
                        helper.setGone(R.id.item_not_now,false);
                        helper.setGone(R.id.item_get_moeny,false);
                        helper.setGone(R.id.item_sure_arrive, false);
                        helper.setGone(R.id.item_sure_get, false);
                        helper.setGone(R.id.item_cancel, false);
                        helper.setGone(R.id.item_sure_arriver, false);
                        helper.setGone(R.id.item_call,true);
                        break;
                }
                // `ACTION_DIAL` only opens the dialer with the order's contact number filled in;
                // the user still has to press call.
                helper.getView(R.id.item_call).setOnClickListener(view -> {
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:"+item.getLinkphone())));
                });
                // Posts status 7 for this order through the shared edit endpoint, showing a loader
                // until the reply. Success refreshes the whole list; failure shows the server
                // message.
                helper.getView(R.id.item_get_moeny).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        EditOrderRequestParam editOrderRequestParam = new EditOrderRequestParam();
                        editOrderRequestParam.setOrderId(item.getGoodsorderId());
                        editOrderRequestParam.setStatus(""+7);
                        EditOrderRequestObject editOrderRequestObject = new EditOrderRequestObject();
                        editOrderRequestObject.setParam(editOrderRequestParam);
                        httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                refresh();
                            }

                            @Override
                            public void onError(String error_message, String error_code) {
                                hideLoading();
                                showToast(error_message);
                            }
                        });
                    }
                });
                // Posts status 6 for this order. Unlike the other status buttons, success calls
                // `goBackFragment` instead of refreshing the list.
                helper.getView(R.id.item_not_now).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        EditOrderRequestParam editOrderRequestParam = new EditOrderRequestParam();
                        editOrderRequestParam.setOrderId(item.getGoodsorderId());
                        editOrderRequestParam.setStatus(""+6);
                        EditOrderRequestObject editOrderRequestObject = new EditOrderRequestObject();
                        editOrderRequestObject.setParam(editOrderRequestParam);
                        httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                goBackFragment();
                            }

                            @Override
                            public void onError(String error_message, String error_code) {
                                hideLoading();
                                showToast(error_message);
                            }
                        });
                    }
                });
                // Posts status 0 for this order and refreshes on success.
                helper.getView(R.id.item_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        EditOrderRequestParam editOrderRequestParam = new EditOrderRequestParam();
                        editOrderRequestParam.setOrderId(item.getGoodsorderId());
                        editOrderRequestParam.setStatus("" + 0);
                        EditOrderRequestObject editOrderRequestObject = new EditOrderRequestObject();
                        editOrderRequestObject.setParam(editOrderRequestParam);
                        httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                refresh();
                            }

                            @Override
                            public void onError(String error_message, String error_code) {
                                hideLoading();
                                showToast(error_message);
                            }
                        });
                    }
                });
                // Requests a location fix first and sends nothing until it arrives. An empty city
                // in the result counts as a failed fix and only shows a toast. Otherwise status 1
                // is posted together with the fix's latitude and longitude, and the list is
                // refreshed on success.
                helper.getView(R.id.item_sure_arriver).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        BaiduLocationTool.newInstance(getActivity()).startLocation(new BaiduLocationTool.LocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                if (StringUtils.isEmpty(location.getCity())){
                                    showToast("获取位置失败,请稍后再试");
                                }else{
                                    showLoading();
                                    EditOrderRequestParam editOrderRequestParam = new EditOrderRequestParam();
                                    editOrderRequestParam.setOrderId(item.getGoodsorderId());
                                    editOrderRequestParam.setStatus("" + 1);
                                    editOrderRequestParam.setLat(location.getLatitude());
                                    editOrderRequestParam.setLon(location.getLongitude());
                                    EditOrderRequestObject editOrderRequestObject = new EditOrderRequestObject();
                                    editOrderRequestObject.setParam(editOrderRequestParam);
                                    httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                                        @Override
                                        public void onSuccess(BaseResponseObject object) {
                                            hideLoading();
                                            refresh();
                                        }

                                        @Override
                                        public void onError(String error_message, String error_code) {
                                            hideLoading();
                                            showToast(error_message);
                                        }
                                    });
                                }

                            }
                        });

                    }
                });
                // Sends no request here; it opens the photo screen with this order's id under the
                // key `recordId`.
                helper.getView(R.id.item_sure_get).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("recordId", item.getGoodsorderId());
                        go(OrderTakePhotoActivity.class, bundle);
                    }
                });
                // Posts status 3 for this order and refreshes on success.
                helper.getView(R.id.item_sure_arrive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        EditOrderRequestParam editOrderRequestParam = new EditOrderRequestParam();
                        editOrderRequestParam.setOrderId(item.getGoodsorderId());
                        editOrderRequestParam.setStatus("" + 3);
                        EditOrderRequestObject editOrderRequestObject = new EditOrderRequestObject();
                        editOrderRequestObject.setParam(editOrderRequestParam);
                        httpTool.post(editOrderRequestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                refresh();
                            }

                            @Override
                            public void onError(String error_message, String error_code) {
                                hideLoading();
                                showToast(error_message);
                            }
                        });
                    }
                });


            }

        };
        // Branches on the tapped order's status. Statuses 0, 2, 3, 5, 6 and 7 open the order
        // detail screen with the order id under `goodsId`; 1, 4 and 8 only show a toast. Status 9,
        // or any other value, does nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (members.get(position).getStatus()) {
                    case 0:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", members.get(position).getGoodsorderId());
                        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
                        orderDetailFragment.setArguments(bundle);
                        MyOrderListFragment.this.goFragment(MyOrderListFragment.this, orderDetailFragment, "OrderDetailFragment");
                        break;
                    case 1:
                        showToast("该订单已取消");
                        break;
                    case 4:
                        showToast("等待货主收货～");
                        break;
                    case 8:
                        showToast("该订单已完成");
                        break;

                }

            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(mAdapter);
        // Shown by the adapter whenever `members` is empty, including the gap between `refresh`
        // clearing the list and the reply arriving.
        View view = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        mAdapter.setEmptyView(view);
        // Created last in `initMember`; `refresh` and `requestOrder` dereference it, so neither
        // may run before `initMember`.
        page = new PaginationBaseObject();
    }

    private void initListener() {
        // A pull-down gesture restarts from page 1 through `refresh`.
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // When the list scrolls to its end, `requestOrder` fetches the page after the last one
        // loaded and appends it to `members`.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestOrder();
            }
        }, recyclerView);
    }

    /**
     * Resets paging and empties the list, notifying the adapter before the request so stale rows
     * disappear at once. `requestOrder` then loads page 1 with the current filters.
     */
    final void refresh() {
        page.setPage(1);
        page.setFirstQueryTime(null);
        members.clear();
        mAdapter.notifyDataSetChanged();
        requestOrder();
    }

    /**
     * Appends the next page according to `page`; it never clears `members` itself, so a full
     * reload must go through `refresh`.
     */
    protected void requestOrder() {
        OrderListRequestObject requestObject = new OrderListRequestObject();
        param.setOriType(oriType);
        param.setDesType(desType);
        requestObject.setPagination(page);
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1021", new HttpTool.HttpCallBack<OrderListResponseObject>() {
            @Override
            public void onSuccess(OrderListResponseObject object) {

                // Stops the swipe spinner when this request came from a pull-down; it is a no-op
                // for load-more or first loads.
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                hideLoading();
                // Only a non-empty list advances the page and replaces the first-query time. A
                // null or empty reply leaves `page` unchanged, so the next load-more asks for the
                // same page again.
                if (object.getOrderList() != null && object.getOrderList().size() > 0) {
                    members.addAll(object.getOrderList());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(object.getFirstQueryTime());
                    mAdapter.notifyDataSetChanged();
                }

                // Stops further load-more once the list holds at least `totalCount` orders. For
                // example, with 25 loaded and a total of 25 the footer shows its end state. With
                // 20 loaded and a total of 30 it re-arms for another page.
                if (members.size() >= object.getTotalCount()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String error_message, String error_code) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // Puts the load-more footer into its failed state, so the user can trigger that
                // page again.
                mAdapter.loadMoreFail();
                hideLoading();
                showToast(error_message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 32 or 16 is used; any other code or a cancelled
        // result changes nothing. Code 32 fills the destination filter and label 2, and code 16
        // fills the origin filter and label 1. No refetch happens here, so the new city applies at
        // the next `requestOrder`.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 32) {
                param.setDestination(data.getStringExtra("cityId"));
                fhFilter2Tv.setText(data.getStringExtra("cityName"));
                desType = data.getStringExtra("type");
            } else if (requestCode == 16) {
                param.setOrigin(data.getStringExtra("cityId"));
                fhFilter1Tv.setText(data.getStringExtra("cityName"));
                oriType = data.getStringExtra("type");
            }
        }
    }

    /**
     * Resets all three filter labels to black on every click. Only the date label opens the
     * picker; clicks on the other two just record the clicked id.
     */
    @OnClick({R.id.fmo_filter_1_tv, R.id.fmo_filter_2_tv, R.id.fmo_filter_3_tv})
    public void onViewClicked(View view) {

        fhFilter1Tv.setTextColor(getActivity().getResources().getColor(R.color.black));
        fhFilter2Tv.setTextColor(getActivity().getResources().getColor(R.color.black));
        fhFilter3Tv.setTextColor(getActivity().getResources().getColor(R.color.black));

        switch (view.getId()) {
            case R.id.fmo_filter_3_tv:
                timePickerView.show();
                break;
        }

        curClickedId = view.getId();

    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        getActivity().finish();
    }
}
