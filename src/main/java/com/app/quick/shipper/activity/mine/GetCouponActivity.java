/*
 * Shows the coupons available to claim and lets the user claim one from its row.
 * initViewsAndEvents sets up the title action and pull-to-refresh, then initAdapter attaches
 * infoList to the RecyclerView and makes the first requestCoupon call. requestCoupon only appends
 * to infoList. Every reload path (refresh, successful claim) therefore clears the list and
 * notifies the adapter first, so rows are not duplicated.
 */
package com.app.quick.shipper.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.param.request.GetCouponRequestParam;
import com.app.quick.joggle.param.response.GetCouponRequestObject;
import com.app.quick.joggle.shipper.request.CouponRequestObject;
import com.app.quick.joggle.shipper.request.CouponRequestParam;
import com.app.quick.joggle.shipper.response.CouponResponseObject;
import com.app.quick.joggle.shipper.response.CouponResponseParam;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.XRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：优惠券
 */
public class GetCouponActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.refresh_layout)
    XRefreshLayout refreshLayout;

    /**
     * Backs the adapter directly. It is mutated in place and followed by notifyDataSetChanged,
     * never replaced, so the adapter keeps seeing it.
     */
    List<CouponResponseParam> infoList = new ArrayList<>();

    BaseQuickAdapter<CouponResponseParam, BaseViewHolder> adapter;

    @OnClick({R.id.title_right})
    public void onViewClicked() {
        go(CouponOVerActivity.class);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_get_coupon;
    }

    @Override
    protected void initViewsAndEvents() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("已使用");
        // Stops the pull spinner at once rather than on response. The loading indicator shown by
        // requestCoupon covers the request instead.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            adapter.notifyDataSetChanged();
            requestCoupon();
        });
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CouponResponseParam, BaseViewHolder>(R.layout.item_get_coupon, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, CouponResponseParam param) {
                // Rows are bound in convert. The amount goes to tv_money, and the title depends on
                // the spending threshold.
                helper.setText(R.id.tv_money, StringUtils.formatDouble(param.getMoney()));
                // A submoney of 0 means the coupon has no minimum spend. Any other value is shown
                // as the minimum paid amount needed to use it.
                if (param.getSubmoney() == 0) {
                    helper.setText(R.id.tv_title, "无门槛优惠券");
                } else {
                    helper.setText(R.id.tv_title, "实付金额满" + StringUtils.formatDouble(param.getSubmoney()) + "可用");
                }
                // The listener is set again on every bind because rows are recycled. The lambda
                // captures this row's param, so the claim targets the coupon currently shown.
                helper.getView(R.id.tv_get).setOnClickListener(view -> {
                    showLoading();
                    GetCouponRequestParam requestParam = new GetCouponRequestParam();
                    // The claim request sends the coupon's recordid as disid, with type "1".
                    requestParam.setDisid(param.getRecordid());
                    requestParam.setType("1");

                    GetCouponRequestObject requestObject = new GetCouponRequestObject();
                    requestObject.setParam(requestParam);
                    httpTool.post(requestObject, "http://203.0.113.10:80/app_interface/do?c=1069",
                            new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject object) {
                            hideLoading();
                            showToast("领取成功");
                            infoList.clear();
                            adapter.notifyDataSetChanged();
                            // After a successful claim the whole list is reloaded from the server
                            // rather than edited locally.
                            requestCoupon();
                        }

                        @Override
                        public void onError(String error, String code) {
                            hideLoading();
                            showToast(error);
                        }
                    });
                });
            }
        };
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The empty view is shown by the adapter whenever infoList has no items, including after a
        // reload that returns no records.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The first load happens here, after the adapter exists, because the response callback
        // notifies it.
        requestCoupon();
    }

    /**
     * 获取优惠券
     */
    final void requestCoupon() {
        // Shows loading here; both the success and error callbacks hide it.
        showLoading();
        CouponRequestParam param = new CouponRequestParam();
        param.setQueryType("1");

        CouponRequestObject requestObject = new CouponRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://203.0.113.10:80/app_interface/do?c=1068",
                new HttpTool.HttpCallBack<CouponResponseObject>() {
            @Override
            public void onSuccess(CouponResponseObject object) {
                hideLoading();
                // A null or empty record list leaves infoList unchanged, so after a clear the
                // empty view appears.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    infoList.addAll(object.getRecordList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                showToast(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handler via the generated ViewBinder after the base
        // class's onCreate.
        ButterKnife.bind(this);
    }
}
