/*
 * Driver home list. It pages a location-based order list from the server into a RecyclerView and,
 * on every resume, reloads user info to update the unread-notice badge and membership flag.
 * infoList is shared by the adapter and the request callbacks. Each reset path clears it, sets the
 * page back to 1, clears firstQueryTime, notifies the adapter and requests again. These paths are
 * pull-to-refresh and HomeEvent types 666, 1001 and 10003. Load-more appends the next page, and no
 * list request is made while no latitude is stored in MyApplication.
 */
package com.app.quick.driver.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.HomeListRequestObject;
import com.app.quick.joggle.driver.request.HomeListRequestParam;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.driver.response.HomeListResponseObject;
import com.app.quick.joggle.driver.response.HomeListResponseParam;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.model.HomeEvent;
import com.app.quick.shipper.activity.home.MessageActivity;
import com.app.quick.utils.DateUtils;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeOrderFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.message_number)
    TextView messageNumber;

    /**
     * The adapter wraps infoList itself, so changing the list and calling notifyDataSetChanged
     * updates the screen.
     */
    private BaseQuickAdapter<HomeListResponseParam, BaseViewHolder> adapter;
    /**
     * The pagination cursor is sent with every list request. A non-empty response advances its
     * page and stores the server's firstQueryTime.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    private List<HomeListResponseParam> infoList = new ArrayList<>();
    /**
     * This starts as "0" and is replaced by the membership value from each successful user-info
     * response.
     */
    private String isMember = "0";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGoods(HomeEvent event) {
        if (event.getType() == 666) {
            infoList.clear();
            page.setPage(1);
            page.setFirstQueryTime(null);
            adapter.notifyDataSetChanged();
            requestList();
        }

        if (event.getType() == 1001) {
            infoList.clear();
            page.setPage(1);
            page.setFirstQueryTime(null);
            adapter.notifyDataSetChanged();
            // The coordinates are stored before requestList because requestList reads them from
            // MyApplication. A first location event also unblocks loading.
            MyApplication.setLatitude(String.valueOf(event.getLat()));
            MyApplication.setLongitude(String.valueOf(event.getLon()));
            requestList();
        }

        if (event.getType() == 10003) {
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
    protected int getContentViewLayout() {
        return R.layout.fragment_driver_home;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();
        // The spinner is stopped at once. Progress for the reloaded first page comes from
        // showLoading in requestList instead.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            page.setPage(1);
            page.setFirstQueryTime(null);
            adapter.notifyDataSetChanged();
            requestList();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is reloaded on every resume so the badge reflects notices read elsewhere.
        refreshUser();
    }

    /**
     * 刷新用户信息
     */
    private void refreshUser() {
        UserInfoRequestObject object = new UserInfoRequestObject();
        UserInfoRequestParam param = new UserInfoRequestParam(MyApplication.getUserInfo().getUserId());
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject object) {
                isMember = object.getRecord().getIsmember();
                // Badge rules: zero or below hides it, 1–9 shows the digit, and 10 or more shows
                // "...". For example, 12 shows "...".
                if (object.getRecord().getNoticeNum() > 0) {
                    messageNumber.setVisibility(View.VISIBLE);
                    if (object.getRecord().getNoticeNum() >= 10) {
                        messageNumber.setText("...");
                    } else {
                        messageNumber.setText(object.getRecord().getNoticeNum() + "");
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
                // With this adapter's setGone, false hides a view and true shows it. The confirm
                // view is always hidden and the call view always shown.
                helper.setGone(R.id.item_sure, false);
                helper.setText(R.id.tv_info, item.getInfo());
                helper.setText(R.id.tv_money_send, item.getStr());
                helper.setGone(R.id.item_call, true);
                // With no order image URL the view is hidden, but the placeholder is still loaded
                // into it.
                if (StringUtils.isEmpty(item.getOrderimg())) {
                    helper.setGone(R.id.item_image, false);
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_image), R.mipmap.huo);
                } else {
                    helper.setGone(R.id.item_image, true);
                    GlideUtils.concerImg((ImageView) helper.getView(R.id.item_image), R.mipmap.huo, item.getOrderimg());
                }

                if (StringUtils.isEmpty(item.getCarImg())) {
                    helper.setGone(R.id.item_car, false);
                    GlideUtils.showImg((ImageView) helper.getView(R.id.item_car), R.mipmap.huo);

                } else {
                    helper.setGone(R.id.item_car, true);
                    GlideUtils.concerImg((ImageView) helper.getView(R.id.item_car), R.mipmap.huo, item.getCarImg());
                }

                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                helper.getView(R.id.item_call).setOnClickListener(v -> {
                    startActivity(new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone())));
                });
            }
        };

        recyclerView.setAdapter(adapter);
        // The empty view is shown while infoList has no items.
        View view = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(view);
        // Load-more reuses requestList, which sends whatever page the cursor holds now.
        adapter.setOnLoadMoreListener(() -> requestList(), recyclerView);
        // The first page loads only when a latitude is already known. Otherwise a 1001 event must
        // supply one.
        if (!StringUtils.isEmpty(MyApplication.getLatitude())) {
            requestList();
        }
    }

    private void requestList() {
        // Without a stored latitude the call returns before showLoading, so no loading state is
        // left open.
        if (StringUtils.isEmpty(MyApplication.getLatitude())) {
            return;
        }
        showLoading();
        HomeListRequestParam param = new HomeListRequestParam();
        param.setLat(Double.parseDouble(MyApplication.getLatitude()));
        param.setLon(Double.parseDouble(MyApplication.getLongitude()));
        param.setType("2");
        HomeListRequestObject object = new HomeListRequestObject();
        object.setParam(param);
        object.setPagination(page);

        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1041", new HttpTool.HttpCallBack<HomeListResponseObject>() {
            @Override
            public void onSuccess(HomeListResponseObject data) {
                hideLoading();
                // An empty or null record list leaves the cursor unchanged, so the next load-more
                // asks for the same page.
                if (data.getRecordList() != null && data.getRecordList().size() > 0) {
                    infoList.addAll(data.getRecordList());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(data.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }
                // Paging ends once the loaded count reaches the server total. For example, 25
                // loaded items with totalCount 25 calls loadMoreEnd, while 20 of 25 calls
                // loadMoreComplete.
                if (infoList.size() >= data.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                // Marking load-more as failed lets the adapter offer the same page again.
                adapter.loadMoreFail();
                showToast(message);
            }
        });
    }

    @OnClick({R.id.image_message, R.id.title_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_message:
                go(MessageActivity.class);
                break;

            // The wallet screen is opened with "type" set to 2 in its bundle.
            case R.id.title_order:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                go(MyWalletActivity.class, bundle);
                break;

        }
    }
}
