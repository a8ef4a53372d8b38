/*
 * Shows a read-only list of coupons fetched with isuse "1". It reuses the activity_coupon layout
 * with a different item layout, item_coupon_use, and registers no item click, so nothing is
 * returned to a caller. initViewsAndEvents builds the adapter over infoList and calls
 * requestCoupon once. The reply is appended to that list and the adapter is notified.
 */
package com.app.quick.shipper.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.shipper.request.CouponRequestObject;
import com.app.quick.joggle.shipper.request.CouponRequestParam;
import com.app.quick.joggle.shipper.response.CouponResponseObject;
import com.app.quick.joggle.shipper.response.CouponResponseParam;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponOVerActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list object, so requestCoupon adds to it in place for the rows
     * to appear.
     */
    private List<CouponResponseParam> infoList = new ArrayList<>();

    private BaseQuickAdapter<CouponResponseParam, BaseViewHolder> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CouponResponseParam, BaseViewHolder>(R.layout.item_coupon_use, infoList) {
            @Override
            protected void convert(BaseViewHolder holder, CouponResponseParam item) {
                holder.setText(R.id.tv_money, item.getMoney() + "");
                // The row text follows the same rule as CouponActivity: a threshold of 0 gets the
                // no-threshold label, while a threshold of 30 yields the spend-at-least-30 text.
                if (item.getSubmoney() == 0) {
                    holder.setText(R.id.tv_info,"无门槛优惠券");
                } else {
                    holder.setText(R.id.tv_info,"实付金额满" + item.getSubmoney() + "可用");
                }
            }
        };
        recyclerView.setAdapter(adapter);

        View emptyView = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        // With a null or empty record list, onSuccess returns early and this empty view stays
        // visible.
        adapter.setEmptyView(emptyView);

        requestCoupon();
    }

    private void requestCoupon() {
        showLoading();
        CouponRequestParam param = new CouponRequestParam();
        param.setIsuse("1");
        param.setQueryType("0");
        CouponRequestObject object = new CouponRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1068", new HttpTool.HttpCallBack<CouponResponseObject>() {
            @Override
            public void onSuccess(CouponResponseObject object) {
                hideLoading();
                if (object.getRecordList() == null || object.getRecordList().size() <= 0) {
                    return;
                }
                infoList.addAll(object.getRecordList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                // On failure the list keeps whatever it held, and the server's message is shown as
                // a toast.
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
