/*
 * Shows a paged list of reservation orders for a driver near the current location, and lets the
 * driver accept an order or open the wallet screen. The view fields are bound in onCreateView, and
 * initViewsAndEvents then builds the adapter over infoList. A list load starts only from a
 * HomeEvent of type 1002 or from the adapter's load-more callback, and both paths run requestList.
 * requestList gets a location fix, then posts the shared page cursor. Each non-empty reply is
 * appended to infoList and advances the cursor, and a 1002 event resets the list and the cursor
 * together.
 */
package com.app.quick.driver.fragment.home;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.GetOrderRequestObject;
import com.app.quick.joggle.driver.request.GetOrderRequestParam;
import com.app.quick.joggle.driver.request.HomeListRequestObject;
import com.app.quick.joggle.driver.request.HomeListRequestParam;
import com.app.quick.joggle.driver.response.HomeListResponseObject;
import com.app.quick.joggle.driver.response.HomeListResponseParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.model.HomeEvent;
import com.app.quick.utils.DateUtils;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 预约单
 */
public class SubscribeOrderFragment extends BaseFragment {
    /**
     * These four fields are set by the view binder in onCreateView and nulled in onDestroyView, so
     * they hold views only between those two calls.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.image_message)
    RelativeLayout imageMessage;
    @Bind(R.id.title_address)
    TextView titleAddress;

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_driver_home;
    }

    /**
     * Built in initAdapter, which runs from initViewsAndEvents, so refresh and requestList expect
     * that setup to have run first.
     */
    BaseQuickAdapter<HomeListResponseParam, BaseViewHolder> adapter;

    /**
     * Pagination cursor sent with every list request. After each non-empty reply its page number
     * goes up by one and it takes the reply's firstQueryTime, and refresh resets it to page 1 with
     * no time.
     */
    PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    List<HomeListResponseParam> infoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so infoList and the adapter are only
     * touched there; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeEvent event) {
        // 1002: reload the reservation list from the first page
        if (event.getType() == 1002) {
            // Clearing and notifying before the request removes the old rows at once, and
            // resetting the cursor makes the request fetch the first page again.
            infoList.clear();
            page.setPage(1);
            page.setFirstQueryTime(null);
            adapter.notifyDataSetChanged();
            requestList();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        imageMessage.setVisibility(View.GONE);
        titleAddress.setText("预约单");
        // The spinner is stopped at once because requestList shows its own loading indicator.
        // Posting the event instead of calling requestList also reaches any other subscriber
        // listening for type 1002.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            EventBus.getDefault().post(new HomeEvent(1002));
        });
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<HomeListResponseParam, BaseViewHolder>(R.layout.item_home_list, infoList) {

            @Override
            protected void convert(BaseViewHolder helper, HomeListResponseParam item) {
                helper.setText(R.id.man_time, DateUtils.getTimeByCurrentTime(item.getCreatedate()));
                GlideUtils.concerImg((ImageView) helper.getView(R.id.man_head), R.mipmap.huo, item.getImgurl());
                helper.setText(R.id.address_start, item.getOrgDetailName());
                helper.setText(R.id.address_start_detail, item.getOrgDetail());
                helper.setText(R.id.address_end, item.getDesDetailName());
                helper.setText(R.id.address_end_detail, item.getDesDetail());
                helper.setText(R.id.item_price, item.getFreight() + "");
                // In this adapter library setGone with true makes the view visible, so the accept
                // and call buttons show on every row.
                helper.setGone(R.id.item_sure, true);
                helper.setText(R.id.tv_info, item.getInfo());
                helper.setText(R.id.tv_money_send, item.getStr());
                helper.setGone(R.id.item_call, true);

                // With no order image the view is hidden, but the placeholder is still loaded, so
                // a recycled row does not keep the previous item's picture.
                if (StringUtils.isEmpty(item.getOrderimg())) {
                    helper.setGone(R.id.item_image, false);
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_image), R.mipmap.huo);
                } else {
                    helper.setGone(R.id.item_image, true);
                    GlideUtils.concerImg(((ImageView) helper.getView(R.id.item_image)), R.mipmap.huo, item.getOrderimg());
                }
                if (StringUtils.isEmpty(item.getCarImg())) {
                    helper.setGone(R.id.item_car, false);
                    GlideUtils.showImg(((ImageView) helper.getView(R.id.item_car)), R.mipmap.huo);
                } else {
                    helper.setGone(R.id.item_car, true);
                    GlideUtils.concerImg(((ImageView) helper.getView(R.id.item_car)), R.mipmap.huo, item.getCarImg());
                }
                // Listeners are set anew on each bind and capture this row's item, so a recycled
                // view always acts on the order it currently shows.
                helper.getView(R.id.item_call).setOnClickListener(view -> {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone())));
                });
                // Accepting sends the item's goodsId. On success it opens MyWalletActivity with
                // type 2, and on error it shows the server's message; both paths hide the loading
                // indicator.
                helper.getView(R.id.item_sure).setOnClickListener(view -> {
                    showLoading();
                    GetOrderRequestParam param = new GetOrderRequestParam();
                    param.setSupplygoodsId(item.getGoodsId());
                    GetOrderRequestObject getOrderRequestObject = new GetOrderRequestObject();
                    getOrderRequestObject.setParam(param);
                    httpTool.post(getOrderRequestObject, "http://203.0.113.10:80/driver_interface/do?c=1023", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject result) {
                            hideLoading();
                            showToast("接单成功");
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            go(MyWalletActivity.class, bundle);
                        }

                        @Override
                        public void onError(String message, String code) {
                            hideLoading();
                            showToast(message);
                        }
                    });
                });

            }
        };
        recyclerView.setAdapter(adapter);
        // The adapter shows this view whenever infoList is empty, for example after a refresh
        // clears it and before the reply arrives.
        View view = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(view);
        // Scrolling near the end calls requestList with the current cursor, which already points
        // at the next page.
        adapter.setOnLoadMoreListener(() -> requestList(), recyclerView);
    }

    private void requestList() {
        showLoading();
        // The list request is sent only after a location fix arrives, and every exit path hides
        // the loading indicator shown above.
        BaiduLocationTool.newInstance(getActivity()).startLocation(location -> {
            if (StringUtils.isEmpty(location.getCity())) {
                hideLoading();
                showToast("获取位置失败,请刷新重试");
                return;
            }
            HomeListRequestParam param = new HomeListRequestParam();
            // The coordinates come from MyApplication, and the callback's location is only checked
            // for a city; parseDouble throws if either stored value is null or not a number.
            param.setLat(Double.parseDouble(MyApplication.getLatitude()));
            param.setLon(Double.parseDouble(MyApplication.getLongitude()));
            param.setType("0");
            HomeListRequestObject requestObject = new HomeListRequestObject();
            requestObject.setParam(param);
            requestObject.setPagination(page);
            httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1041", new HttpTool.HttpCallBack<HomeListResponseObject>() {
                @Override
                public void onSuccess(HomeListResponseObject result) {
                    hideLoading();
                    // A null or empty record list leaves the list and the cursor unchanged, so the
                    // next load asks for the same page.
                    if (result.getRecordList() != null && result.getRecordList().size() > 0) {
                        infoList.addAll(result.getRecordList());
                        page.setPage(page.getPage() + 1);
                        page.setFirstQueryTime(result.getFirstQueryTime());
                        adapter.notifyDataSetChanged();
                    }
                    // Example: with a totalCount of 25 and 20 rows held, loadMoreComplete allows
                    // another load; once 25 rows are held, loadMoreEnd stops further load-more
                    // calls.
                    if (infoList.size() >= result.getTotalCount()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }

                @Override
                public void onError(String message, String code) {
                    hideLoading();
                    // The cursor was not advanced, so the retry that loadMoreFail offers asks for
                    // the same page again.
                    adapter.loadMoreFail();
                    showToast(message);
                }
            });
        });
    }

    /**
     * The view binder sends title_order clicks here through its debouncing listener, which opens
     * the same wallet screen as a successful accept.
     */
    @OnClick(R.id.title_order)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        go(MyWalletActivity.class, bundle);
    }
}
