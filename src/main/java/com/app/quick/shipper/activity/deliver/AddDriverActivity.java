/*
 * Shows a paged list of drivers fetched for a goods id and query type passed in the launch extras,
 * and lets the shipper add one with a button on each row. Each fetch appends the returned page to
 * infoList, which the adapter renders, then advances the shared page cursor. Pull-to-refresh
 * resets that cursor and empties the list before fetching again. Tapping a row opens that driver's
 * detail screen, while tapping its button posts the shipper and driver ids and closes the activity
 * on success.
 */
package com.app.quick.shipper.activity.deliver;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.request.DeleteDriverRequestObject;
import com.app.quick.joggle.object.request.HZDriverListRequestObject;
import com.app.quick.joggle.object.response.HZDriverListResponseObject;
import com.app.quick.joggle.param.request.DeleteDriverRequestParam;
import com.app.quick.joggle.param.request.HZDriverListRequestParam;
import com.app.quick.joggle.param.response.HZDriverListResponseParam;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddDriverActivity extends BaseActivity {
    @Bind(R.id.list_man)
    RecyclerView listMan;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The adapter is built over infoList, and the code changes what it shows by mutating infoList
     * and then calling notifyDataSetChanged.
     */
    private BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder> adapter;
    private List<HZDriverListResponseParam> infoList = new ArrayList<>();
    private String goodsId,queryType;
    /**
     * Pagination cursor sent with every list request; its page is incremented after each non-empty
     * result, and it carries the firstQueryTime returned by the last successful page into later
     * requests.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_driver;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both values are forwarded unchanged in each list request; getString yields null for a
        // missing key.
        goodsId = extras.getString("goodsId");
        queryType = extras.getString("queryType");
    }
    @Override
    protected void initViewsAndEvents() {
        listMan.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder>(R.layout.item_car_man, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, final HZDriverListResponseParam item) {
                // The row layout's delete control is hidden here, leaving the call view to act as
                // the add button.
                helper.getView(R.id.man_delete).setVisibility(View.GONE);
                final TextView callView = helper.getView(R.id.man_call);
                ImageView imageView = helper.getView(R.id.man_head);
                // Rows without an image URL call the overload that takes only the placeholder
                // resource; otherwise the URL is passed along with that placeholder.
                if (StringUtils.isEmpty(item.getImgurl())){
                    GlideUtils.concerImg(imageView,R.mipmap.huo);
                }else {
                    GlideUtils.concerImg(imageView,R.mipmap.huo, item.getImgurl());
                }
                helper.setText(R.id.man_name, item.getName());
                // The car id is shown with a trailing '|' to separate it from the car length text
                // beside it.
                helper.setText(R.id.man_car, item.getCarId()+"|");
                helper.setText(R.id.man_height, item.getCarLongType());
                helper.setText(R.id.man_time, item.getCreatedate());
                callView.setText("添加");
                callView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the current user's id as shipper and this row's recordId as
                        // driver; on success the activity finishes, and on error only the loading
                        // indicator is hidden and the server message shown, so the list stays as
                        // it was.
                        showLoading();
                        DeleteDriverRequestParam param = new DeleteDriverRequestParam();
                        param.setShipperId(MyApplication.getUserInfo().getUserId());
                        param.setDriverId(item.getRecordId());
                        DeleteDriverRequestObject deleteDriverRequestObject = new DeleteDriverRequestObject();
                        deleteDriverRequestObject.setParam(param);
                        httpTool.post(deleteDriverRequestObject, "http://203.0.113.10:80/app_driver_interface/do?c=1058", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                showToast("添加成功");
                                finish();
                            }

                            @Override
                            public void onError(String message, String code) {
                                hideLoading();
                                showToast(message);
                            }
                        });
                    }
                });
            }
        };
        listMan.setAdapter(adapter);

        //条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose recordId is null or empty cannot be opened; a toast is shown instead
                // of starting the detail screen.
                if (infoList.get(position).getRecordId() == null || infoList.get(position).getRecordId().equals("")) {
                    showToast("该用户已被删除");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("driverId", infoList.get(position).getRecordId());
                go(DriverMessageActivity.class, bundle);
            }
        });

        // The first page is requested right away, before the refresh listener is attached.
        driverList();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                newDriverList();
            }
        });
    }

    /**
     * 刷新
     */
    private void newDriverList() {
        // Resetting page to 1 and clearing firstQueryTime makes the next request start from the
        // beginning; the list is cleared and the adapter notified before the request, so old rows
        // disappear at once instead of having the new page appended after them.
        page.setPage(1);
        page.setFirstQueryTime(null);
        infoList.clear();
        adapter.notifyDataSetChanged();

        driverList();

    }

    // 查询司机列表
    private void driverList() {
        showLoading();
        HZDriverListRequestParam param = new HZDriverListRequestParam();
        param.setOrigin("");
        param.setDestination("");
        param.setQueryType(queryType);
        param.setGoodsId(goodsId);
        HZDriverListRequestObject object = new HZDriverListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1054", new HttpTool.HttpCallBack<HZDriverListResponseObject>() {
            @Override
            public void onSuccess(HZDriverListResponseObject object) {
                hideLoading();
                // Stops the pull-to-refresh spinner on success as on error; during the initial
                // load it is not spinning and this is skipped.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);

                }
                // A null or empty page leaves the cursor and firstQueryTime unchanged, so the next
                // request asks for the same page again.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    infoList.addAll(object.getRecordList());
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(object.getFirstQueryTime());

                    adapter.notifyDataSetChanged();
                }
                // Compares the accumulated count with the server total: with totalCount 25, two
                // pages of 10 give 20 < 25, so loadMoreComplete is called; a third page of 5 makes
                // 25 and loadMoreEnd marks the end.
                if (infoList.size() >= object.getTotalCount()) {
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
                showToast(message);
            }
        });
    }
}
