/*
 * Shows the shipper's drivers in a pull-to-refresh RecyclerView. A radio group switches the query
 * type between "0" and "1", and the list is filtered by origin and destination area ids picked in
 * ProvinceActivity. Every reload goes through newDriverList, which replaces the shared page
 * object, clears the list and calls driverList. The driverList callback appends results only if
 * the page object it sent is still the current one. Each row can call a driver once the server has
 * recorded the call, or delete the driver after a confirm dialog, and tapping a row opens the
 * driver's details. The list is emptied on pause and loaded again on resume.
 */
package com.app.quick.shipper.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.request.CallDriverRequestObject;
import com.app.quick.joggle.object.request.DeleteDriverRequestObject;
import com.app.quick.joggle.object.request.HZDriverListRequestObject;
import com.app.quick.joggle.object.response.HZDriverListResponseObject;
import com.app.quick.joggle.param.request.CallDriverRequestParam;
import com.app.quick.joggle.param.request.DeleteDriverRequestParam;
import com.app.quick.joggle.param.request.HZDriverListRequestParam;
import com.app.quick.joggle.param.response.HZDriverListResponseParam;
import com.app.quick.shipper.activity.deliver.AddDriverActivity;
import com.app.quick.shipper.activity.deliver.DriverMessageActivity;
import com.app.quick.shipper.activity.deliver.ProvinceActivity;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarFragment extends BaseFragment {
    @Bind(R.id.list_car)
    RecyclerView listCar;
    @Bind(R.id.update_driver)
    ImageView updateDriver;
    @Bind(R.id.group_item)
    RadioGroup radioGroup;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.start)
    TextView startAddress;
    @Bind(R.id.end)
    TextView endAddress;
    /**
     * Query type sent to the server. convert also reads it at bind time to decide whether a row's
     * delete button is shown.
     */
    private String carType = "0";
    /**
     * The same instance is handed to the adapter, so it is always cleared and appended in place,
     * never replaced.
     */
    private List<HZDriverListResponseParam> list = new ArrayList<>();
    /**
     * Current pagination state. Its object identity also marks which request is current:
     * driverList compares against it when the answer arrives.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Area ids from ProvinceActivity results. They stay at their initial value until an area is
     * picked and are sent as filters on every request.
     */
    private String origin = "";
    private String destination = "";
    private BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder> adapter;

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_car;
    }

    @Override
    protected void initViewsAndEvents() {
        // Pull to refresh restarts from the first page instead of loading the next one.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                newDriverList();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each switch reloads from scratch. The add-driver button is shown only for type
                // "0"; any other checked id changes nothing.
                switch (checkedId) {
                    case R.id.button_always:
                        carType = "0";//"0":常用车
                        newDriverList();
                        updateDriver.setVisibility(View.VISIBLE);
                        break;
                    case R.id.vehicle_source:
                        carType = "1";//"1":车源
                        newDriverList();
                        updateDriver.setVisibility(View.GONE);
                        break;
                }
            }
        });
        listCar.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Listeners are set again on every bind. Inside them the driver is read from list at the
        // holder's current adapter position rather than from the item captured at bind time.
        adapter = new BaseQuickAdapter<HZDriverListResponseParam, BaseViewHolder>(R.layout.item_car_man, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final HZDriverListResponseParam item) {
                final TextView deleteButton = (TextView) helper.getView(R.id.man_delete);
                final ImageView headImage = (ImageView) helper.getView(R.id.man_head);
                // Without an image URL only the placeholder mipmap is loaded.
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.concerImg(headImage, R.mipmap.huo);
                } else {
                    GlideUtils.concerImg(headImage, R.mipmap.huo, item.getImgurl());
                }
                helper.setText(R.id.man_name, item.getName());
                helper.setText(R.id.man_car, item.getCarId() + "|");
                helper.setText(R.id.man_height, item.getCarLongType());
                helper.setText(R.id.man_time, item.getCreatedate());
                // Visibility follows carType as it is when the row is bound, so the rows redrawn
                // after a type switch pick up the new setting.
                if (carType.equals("0")) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else if (carType.equals("1")) {
                    deleteButton.setVisibility(View.GONE);
                }
                helper.getView(R.id.man_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog callDriver = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
                        callDriver.setContentView(R.layout.dialog_call_driver);
                        // Touches outside the dialog do not close it; the cancel or send button
                        // must be used.
                        callDriver.setCanceledOnTouchOutside(false);
                        TextView cancelView = (TextView) callDriver.findViewById(R.id.cancel_tv);
                        TextView sendView = (TextView) callDriver.findViewById(R.id.send_tv);
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callDriver.dismiss();
                            }
                        });
                        sendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callDriver.dismiss();
                                showLoading();
                                CallDriverRequestParam requestParam = new CallDriverRequestParam();
                                // The driver id is taken from list at the moment send is tapped.
                                requestParam.setDriverId(list.get(helper.getAdapterPosition()).getRecordId());
                                requestParam.setShipperId(MyApplication.getUserInfo().getUserId());
                                final CallDriverRequestObject object = new CallDriverRequestObject();
                                object.setParam(requestParam);
                                // The server is told about the call first, and the dialer opens
                                // only after it answers with success.
                                httpTool.post(object, "http://203.0.113.10:80/example_driver_interface/do?c=1062",
                                        new HttpTool.HttpCallBack<BaseResponseObject>() {
                                            @Override
                                            public void onSuccess(BaseResponseObject object) {
                                                hideLoading();
                                                // The position is read again when the reply arrives.
                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in but does not place the call.
                                                startActivity(new Intent(Intent.ACTION_DIAL,
                                                        Uri.parse("tel:" + list.get(helper.getAdapterPosition()).getPhone())));
                                            }
                                            @Override
                                            public void onError(String message, String code) {
                                                hideLoading();
                                                showToast(message);
                                            }
                                        }
                                );
                            }
                        });
                        callDriver.show();
                    }
                });
                helper.getView(R.id.man_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog deleteDriver = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
                        deleteDriver.setContentView(R.layout.dialog_delete_driver);
                        // Like the call dialog, this one closes only through its own buttons.
                        deleteDriver.setCanceledOnTouchOutside(false);
                        TextView cancelView = (TextView) deleteDriver.findViewById(R.id.cancel_tv);
                        TextView sendView = (TextView) deleteDriver.findViewById(R.id.send_tv);
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDriver.dismiss();
                            }
                        });
                        sendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDriver.dismiss();
                                showLoading();
                                DeleteDriverRequestParam requestParam = new DeleteDriverRequestParam();
                                requestParam.setDriverId(list.get(helper.getAdapterPosition()).getRecordId());
                                requestParam.setShipperId(MyApplication.getUserInfo().getUserId());
                                final DeleteDriverRequestObject object = new DeleteDriverRequestObject();
                                object.setParam(requestParam);
                                // Deletes the driver on the server. On success the whole list is
                                // reloaded from the first page rather than removing a single row.
                                httpTool.post(object, "http://203.0.113.10:80/example_driver_interface/do?c=1057",
                                        new HttpTool.HttpCallBack<BaseResponseObject>() {
                                            @Override
                                            public void onSuccess(BaseResponseObject object) {
                                                hideLoading();
                                                showToast("删除成功");
                                                newDriverList();
                                            }

                                            @Override
                                            public void onError(String message, String code) {
                                                hideLoading();
                                                showToast(message);
                                            }
                                        });
                            }
                        });
                        deleteDriver.show();
                    }
                });
            }
        };
        listCar.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose record id is null or empty is treated as a deleted user and only
                // shows a toast; otherwise the id is passed to DriverMessageActivity under
                // "driverId".
                if (list.get(position).getRecordId() == null || list.get(position).getRecordId().equals("")) {
                    showToast("该用户已被删除");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("driverId", list.get(position).getRecordId());
                    go(DriverMessageActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. When the fragment comes back from ProvinceActivity,
        // onActivityResult has already run, so the request here uses the newly picked origin or
        // destination.
        newDriverList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The list is left empty while the fragment is paused and is filled again by onResume.
        list.clear();
        adapter.notifyDataSetChanged();
    }

    private void newDriverList() {
        // A new page object: answers to requests sent before are not added to the list.
        page = new PaginationBaseObject();
        // Clearing and notifying before the request makes the old rows disappear at once, while
        // the new page is still loading.
        list.clear();
        adapter.notifyDataSetChanged();
        driverList();
    }

    private void driverList() {
        // Each call sends one request with the current origin, destination, carType and page.
        showLoading();
        HZDriverListRequestParam param = new HZDriverListRequestParam();
        param.setOrigin(origin);
        param.setDestination(destination);
        param.setQueryType(carType);
        final HZDriverListRequestObject object = new HZDriverListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        // Example: if the user switches to type "1" while a type "0" request is pending,
        // newDriverList replaces page. The late type "0" answer then finds sent != page and adds
        // nothing.
        final PaginationBaseObject sent = page;
        httpTool.post(object, "http://203.0.113.10:80/example_driver_interface/do?c=1054",
                new HttpTool.HttpCallBack<HZDriverListResponseObject>() {
                    @Override
                    public void onSuccess(HZDriverListResponseObject object) {
                        hideLoading();
                        // The spinner and refresh indicator are stopped even for an answer that is
                        // then dropped as stale.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        if (sent != page) {
                            return;
                        }
                        // Only a non-empty answer advances the page number and stores the server's
                        // first query time. An empty answer leaves page as it was.
                        if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                            list.addAll(object.getRecordList());
                            page.setPage(page.getPage() + 1);
                            page.setFirstQueryTime(object.getFirstQueryTime());
                            adapter.notifyDataSetChanged();
                        }
                        // Example: with totalCount 25, having 25 rows loaded calls loadMoreEnd and
                        // having 20 calls loadMoreComplete. An empty answer with totalCount 0 also
                        // ends loading.
                        if (list.size() >= object.getTotalCount()) {

                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(String message, String code) {
                        // On failure page is not advanced and the list keeps what it had, which is
                        // nothing right after newDriverList.
                        hideLoading();
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        showToast(message);
                    }
                });
    }

    /**
     * The view binder attaches the same debounced listener to all three ids, and the id decides
     * the action.
     */
    @OnClick({R.id.update_driver, R.id.address_start, R.id.address_end})
    void other(View view) {
        switch (view.getId()) {
            case R.id.update_driver:
                //新增司机
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", "");
                bundle.putString("queryType", "2");
                go(AddDriverActivity.class, bundle);
                break;
            case R.id.address_start:
                //选择起点
                goForResult(ProvinceActivity.class, 16);
                break;
            case R.id.address_end:
                //选择终点
                goForResult(ProvinceActivity.class, 32);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both filters unchanged. No request is sent here, because the
        // reload comes from onResume.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 16:
                    // Only the area id is sent to the server; the area name is used only for
                    // display.
                    origin = data.getStringExtra("areaId");
                    startAddress.setText(data.getStringExtra("areaName"));
                    break;
                case 32:
                    destination = data.getStringExtra("areaId");
                    endAddress.setText(data.getStringExtra("areaName"));
                    break;
            }
        }
    }
}
