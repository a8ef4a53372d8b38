/*
 * Shows a paged, filterable list of goods orders and opens a detail screen when a row is tapped.
 * Filters for origin, destination and date are held in fields. Picking a filter, either from a
 * ProvinceActivity result or from the date picker, calls newDelverList, which empties the list and
 * resets pagination. deliverList then posts the filters and current page; a successful response
 * appends its records to infoList, which backs the adapter, and advances the page.
 * Pull-to-refresh, filter changes and load-more therefore all go through one request path.
 */
package com.app.quick.shipper.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.request.DeliverListRequestObject;
import com.app.quick.joggle.object.response.HZGoodsorderResponseObject;
import com.app.quick.joggle.param.request.DeliverListRequestParam;
import com.app.quick.joggle.param.response.HZGoodsorderResponseParam;
import com.app.quick.shipper.activity.deliver.ProvinceActivity;
import com.app.quick.utils.DateUtils;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WaybillActivity extends BaseActivity{

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.text_data)
    TextView text_data;

    @Bind(R.id.text_start)
    TextView textStart;

    @Bind(R.id.text_end)
    TextView textEnd;

    @Bind(R.id.waybill_list) RecyclerView waybill;

    /**
     * The adapter holds this same list. It is only cleared or appended to in place, each time
     * followed by notifyDataSetChanged, and never reassigned.
     */
    private List<HZGoodsorderResponseParam> infoList = new ArrayList<>();

    private BaseQuickAdapter<HZGoodsorderResponseParam,BaseViewHolder> adapter;

    /**
     * Sent with every request. The page number advances and firstQueryTime is stored only after a
     * non-empty response, and newDelverList resets both.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    private Dialog callDriver;

    /**
     * Built on the first date click and reused for every later one.
     */
    private TimePickerView timePickerView;

    /**
     * Set on each row tap from that row's order status. It is passed on in the bundle and also
     * decides which detail screen opens.
     */
    private String queryType;

    /**
     * Filters sent with every request, empty until something is picked. origin and destination
     * hold the areaId returned by ProvinceActivity, not the area name shown on screen.
     */
    private String origin = "";
    private String destination = "";
    private String goodsDate = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waybill;
    }



    @Override
    protected void initViewsAndEvents() {
        // Requests the first page with the initial empty filters and a fresh pagination object.
        deliverList();
        waybill.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HZGoodsorderResponseParam, BaseViewHolder>(R.layout.item_home_list, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, HZGoodsorderResponseParam item) {
                GlideUtils.concerImg((ImageView) helper.getView(R.id.man_head),R.mipmap.huo,item.getImgurl());
                // A missing origin or destination is shown with a fixed fallback label instead of
                // an empty field.
                if (StringUtils.isEmpty(item.getOrigin())){
                    helper.setText(R.id.address_start,"全国");
                }else {
                    helper.setText(R.id.address_start, item.getOrigin());
                }
                if (StringUtils.isEmpty(item.getDestination())) {
                    helper.setText(R.id.address_end, "全国");
                }else {
                    helper.setText(R.id.address_end,  item.getDestination());
                }
                helper.setText(R.id.man_time, DateUtils.getTimeByCurrentTime(item.getCreatedate()));
                helper.setText(R.id.man_height, item.getCarLongType() + "|" + item.getWeight());
                helper.setText(R.id.tv_info, item.getInfo());
                helper.setText(R.id.tv_money_send, item.getStr());
                // Builds the summary from whichever optional fields are present. Freight is
                // skipped when it is empty or exactly "0", and only the first 11 characters of the
                // loading date are kept.
                StringBuffer carMessage = new StringBuffer();
                if (!TextUtils.isEmpty(item.getGoodsName())) {
                    carMessage.append("货物名称:" + item.getGoodsName());
                }
                if (!TextUtils.isEmpty(item.getFreight()) && !item.getFreight().equals("0")) {
                    carMessage.append("运费:" + item.getFreight() + "元/吨" + " , ");
                }
                if (!TextUtils.isEmpty(item.getLoadingDate())) {
                    carMessage.append("装货时间：" + item.getLoadingDate().substring(0, 11) + " , ");
                }
                if (!TextUtils.isEmpty(item.getWay())) {
                    carMessage.append("装卸方式:" + item.getWay() + " , ");
                }
                if (!TextUtils.isEmpty(item.getInfo())) {
                    carMessage.append("装载地址:" + item.getInfo());
                }

                helper.setText(R.id.car_message, carMessage);
            }
        };
        waybill.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row must have both origin and destination; otherwise a toast is shown and
                // nothing opens.
                if (StringUtils.isEmpty(infoList.get(position).getOrigin())||StringUtils.isEmpty(infoList.get(position).getDestination())){
                    WaybillActivity.this.showToast("暂无数据，请刷新后重新");
                }else {
                    Bundle bundle = new Bundle();
                    // Maps order status to the query type passed on: "0" to "0", "" to "1", "1" to
                    // "2"; any other status opens nothing.
                    queryType = "";
                    switch (infoList.get(position).getOrderStatus()) {
                        case "0":
                            queryType = "0";
                            break;
                        case "":
                            queryType = "1";
                            break;
                        case "1":
                            queryType = "2";
                            break;
                    }

                    bundle.putString("queryType", queryType);
                    bundle.putString("goodsId", infoList.get(position).getRecordId());
                    bundle.putString("orderId", infoList.get(position).getOrderId());
                    bundle.putString("orderStatus", infoList.get(position).getOrderStatus());

                    // Status "1" (queryType "2") opens WaybillDetailActivity; statuses "0" and ""
                    // open MenuDetailActivity.
                    if (queryType.equals("2")) {
                        go(WaybillDetailActivity.class, bundle);
                    } else if (queryType.equals("0") || queryType.equals("1")) {
                        go(MenuDetailActivity.class, bundle);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts again from page one with the current filters instead of adding a
                // page.
                newDelverList();
            }
        });

        // Scrolling to the end asks for the next page with the same filters.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                deliverList();
            }
        }, waybill);

    }

    @OnClick({R.id.address_start,R.id.address_end,R.id.data_data})
    void onClick (View v){
        switch (v.getId()){
            case R.id.address_start:
                // Request codes 16 and 32 let onActivityResult tell whether the picked area is the
                // origin or the destination.
                goForResult(ProvinceActivity.class,16);
                break;
            case R.id.address_end:
                goForResult(ProvinceActivity.class,32);
                break;
            case R.id.data_data:
                // The boolean array limits the picker to year, month and day columns.
                if (timePickerView ==  null){
                    timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                            // The chosen day is formatted as year-month-day for both the label and
                            // the goodsDate filter, and then the list reloads from page one.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            text_data.setText(format.format(date));
                            goodsDate = format.format(date);
                            newDelverList();
                }
        }).setCancelText("取消").setSubmitText("确认").setTitleText("选择时间").setType(new boolean[]{true, true, true, false, false, false})
                            .setOutSideCancelable(false).build();
                }
                // Each time the picker opens, it is reset to today rather than to the last chosen
                // date.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the old filter. On OK, the area id becomes the filter and the
        // area name is shown.
        if(resultCode==RESULT_OK){
            switch (requestCode){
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
     * The rows are emptied and the adapter notified before the page is reset to 1 and
     * firstQueryTime cleared, so the next response replaces the old rows instead of extending
     * them.
     */
    private void newDelverList() {
        infoList.clear();
        adapter.notifyDataSetChanged();
        page.setFirstQueryTime(null);
        page.setPage(1);
        deliverList();
    }

    private void deliverList() {
        showLoading();
        DeliverListRequestParam queryParam = new DeliverListRequestParam();
        // The query type sent to the server is fixed at "3". It is separate from the queryType
        // field used for row navigation.
        queryParam.setQueryType("3");
        queryParam.setOrigin(origin);
        queryParam.setDestination(destination);
        queryParam.setGoodsDate(goodsDate);

        DeliverListRequestObject requestObject = new DeliverListRequestObject();
        requestObject.setParam(queryParam);
        requestObject.setPagination(page);

        httpTool.post(requestObject
                , "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1055", new HttpTool.HttpCallBack<HZGoodsorderResponseObject>() {
                    @Override
                    public void onSuccess(HZGoodsorderResponseObject responseObject) {
                        hideLoading();
                        // Stops the refresh spinner whether or not this call came from a pull.
                        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                        // A null or empty record list leaves the page number unchanged, so the
                        // next load-more asks for the same page again.
                        if (responseObject.getRecordList()!=null&&responseObject.getRecordList().size()>0){
                            infoList.addAll(responseObject.getRecordList());
                            page.setPage(page.getPage() + 1);
                            // The server's firstQueryTime is sent back with the next page request.
                            page.setFirstQueryTime(responseObject.getFirstQueryTime());
                            adapter.notifyDataSetChanged();
                        }
                        // Compares the rows held so far with the server's total. For example, a
                        // total of 25 sent in pages of 10 reaches 10, 20 and then 25, so load-more
                        // ends after the third response.
                        if (infoList.size() >= responseObject.getTotalCount()) {
                            //数据全部加载完毕
                            adapter.loadMoreEnd();
                        } else {
                            //成功获取更多数据
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(String message, String code) {
                        // On failure the list and page stay as they were, and loadMoreFail marks
                        // the load-more footer as failed.
                        hideLoading();
                        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                        adapter.loadMoreFail();
                        showToast(message);
                    }
                });
    }
}
