/*
 * Runs the supply-grabbing screen. On start it fetches the driver's location and requests the
 * driver's statistics and grabbing flag. While grabbing is on, a ten-second CountDownTimer and a
 * Handler on the main thread form a polling loop. Each finish posts TIME_OVER, which calls
 * requestOder, and every outcome of requestOder restarts the timer. Each successful poll shows one
 * record and advances the pagination. Clicks toggle grabbing on the server, submit a grab for the
 * record shown, or open detail screens with the stored statistics. onDestroy cancels and nulls the
 * timer so the loop cannot restart.
 */
package com.app.quick.driver.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.my.MyWalletActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.HomeListRequestObject;
import com.app.quick.joggle.driver.request.HomeListRequestParam;
import com.app.quick.joggle.driver.request.RobGetRequestObject;
import com.app.quick.joggle.driver.request.RobGetRequestParam;
import com.app.quick.joggle.driver.request.UpdateUserInfoRequestObject;
import com.app.quick.joggle.driver.request.UpdateUserInfoRequestParam;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.driver.response.HomeListResponseObject;
import com.app.quick.joggle.driver.response.HomeListResponseParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.utils.CommUtils;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.baidu.location.BDLocation;

/**
 * 供货抢单页
 */
public class RobOrderActivity extends BaseActivity {

    @Bind(R.id.title_address)
    TextView titleAddress;
    @Bind(R.id.tv_fwf)
    TextView tvFwf;
    @Bind(R.id.tv_wcl)
    TextView tvWcl;
    @Bind(R.id.tv_qdl)
    TextView tvQdl;
    @Bind(R.id.tv_pl)
    TextView tvPl;
    @Bind(R.id.start_get_order)
    ImageView startGetOrder;
    @Bind(R.id.tv_code)
    TextView tvCode;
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
    @Bind(R.id.layout_order)
    LinearLayout layoutOrder;
    @Bind(R.id.tv_not_order)
    TextView tvNotOrder;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_money_send)
    TextView tvMoneySend;
    @Bind(R.id.item_car)
    ImageView itemCar;

    /**
     * Pagination state shared by every poll. Its rows setting is forced to 1, and its page number
     * moves on by one after each non-empty result.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Holds the goods id of the record most recently shown, which the tv_rob click submits; it
     * stays null until a poll returns a record.
     */
    private String goodsId;
    /**
     * Statistics from the user-info response, shown in the header and passed on to the detail
     * screens when their layouts are clicked.
     */
    private double serviceCode, successCode, GetCode;
    /**
     * Server flag for grabbing; "1" means on. Null, empty and "0" are all treated as off by
     * requestUser and the start_get_order click.
     */
    private String isGet;
    /**
     * The seconds shown in tvCode. It counts down on each tick and goes back to 10 when the timer
     * finishes.
     */
    private int timeCount = 10;
    private final static int TIME_OVER = 998;
    private final static int LEFT_TIME = 999;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LEFT_TIME:
                    // Starting from 10, the first tick leaves 9 and tvCode shows "9s"; the
                    // following ticks go on decreasing one by one.
                    timeCount--;

                    Log.e("timer", timeCount + "");
                    tvCode.setText(String.format("%ds", timeCount));
                    break;
                case TIME_OVER:
                    // Reset before the next poll, so the countdown display starts again from 10
                    // when requestOder restarts the timer.
                    timeCount = 10;
                    millisInFuture = 10000;
                    //发出接口
                    requestOder();
                    break;
            }
        }
    };
    long millisInFuture = 10000;
    long countDownInterval = 1000;

    /**
     * A single timer instance is created with a 10000 ms span and 1000 ms ticks. setTimer calls
     * start on this same object for each new cycle.
     */
    CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
        @Override
        public void onTick(long l) {
            Message message = Message.obtain();
            message.what = LEFT_TIME;
            message.obj = l;
            mHandler.sendMessage(message);
        }

        @Override
        public void onFinish() {
            // Finishing does not restart the timer by itself; the TIME_OVER branch calls
            // requestOder, and requestOder restarts it.
            mHandler.sendEmptyMessage(TIME_OVER);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rob_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // When the reported city is empty, only the failure text is shown and no coordinates are
        // stored. requestOder then keeps restarting the timer without sending a request.
        BaiduLocationTool.newInstance(this).startLocation(new BaiduLocationTool.BaiduLocationCallBack() {
            @Override
            public void getLocation(BDLocation bdLocation) {
                if (StringUtils.isEmpty(bdLocation.getCity())) {
                    titleAddress.setText("定位失败");
                } else {
                    titleAddress.setText(bdLocation.getCity());
                    // The coordinates are stored as String.valueOf of a double, so the parseDouble
                    // calls in requestOder read them back as numbers.
                    MyApplication.setLatitude(String.valueOf(bdLocation.getLatitude()));
                    MyApplication.setLongitude(String.valueOf(bdLocation.getLongitude()));
                }
            }
        });
        requestUser();
        requestDicDataIndex();
    }

    /**
     * Loads the driver's statistics and grabbing flag. If the flag is "1", it switches the icon to
     * pause and starts the first poll immediately.
     */
    private void requestUser() {
        showLoading();
        UserInfoRequestObject object = new UserInfoRequestObject();
        object.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                serviceCode = object.getRecord().getServiceNum();
                tvFwf.setText(CommUtils.formatMoney(serviceCode));
                // The completion value is multiplied by 100 for display; for example 0.85 becomes
                // 85.0, shown as "85.0%".
                successCode = object.getRecord().getCompletNum() * 100;
                tvWcl.setText(successCode + "%");
                GetCode = object.getRecord().getQdNum();
                tvQdl.setText(GetCode + "");
                tvPl.setText(object.getRecord().getCommentNum() + "");
                isGet = object.getRecord().getIsqd();
                // A null or empty flag takes the same branch as any value other than "1" and shows
                // the play icon.
                if (isGet != null && !StringUtils.isEmpty(isGet)) {
                    if (isGet.equals("1")) {
                        startGetOrder.setImageResource(R.drawable.icon_order_puase);
                        requestOder();
                    } else {
                        startGetOrder.setImageResource(R.drawable.icon_order_play);
                    }
                } else {
                    startGetOrder.setImageResource(R.drawable.icon_order_play);
                }
            }

            @Override
            public void onError(String errorMsg, String errorDetail) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Has no effect once stopTimer has set the timer to null, so callbacks that arrive after
     * onDestroy cannot start a new cycle.
     */
    private void setTimer() {
        // the timer is released in onDestroy
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Cancelling stops further ticks and the finish callback. Setting the field to null makes
     * later setTimer calls do nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /*
     * 抢单
     * */
    private void requestOder() {
        // Until a location has been stored, each cycle only restarts the timer, so polling starts
        // on its own once coordinates arrive.
        if (StringUtils.isEmpty(MyApplication.getLatitude())) {
            setTimer();
            return;
        }
        showLoading();
        HomeListRequestParam param = new HomeListRequestParam();
        param.setLat(Double.parseDouble(MyApplication.getLatitude()));
        param.setLon(Double.parseDouble(MyApplication.getLongitude()));
        param.setType("1");
        // Each poll asks for exactly one record, so the screen shows one order at a time.
        page.setRows(1);
        HomeListRequestObject object = new HomeListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1041", new HttpTool.HttpCallBack<HomeListResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HomeListResponseObject object) {
                hideLoading();
                // The timer is restarted on success, on error and in the no-location case alike.
                // This keeps polling every ten seconds until stopTimer runs.
                setTimer();
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    tvCode.setVisibility(View.VISIBLE);
                    // Moving to the next page and keeping the server's first-query time makes the
                    // next poll return the following record, not the same one again.
                    page.setPage(page.getPage() + 1);
                    page.setFirstQueryTime(object.getFirstQueryTime());
                    layoutOrder.setVisibility(View.VISIBLE);
                    tvNotOrder.setVisibility(View.GONE);
                    manTime.setText(object.getRecordList().get(0).getCreatedate());
                    addressStart.setText(object.getRecordList().get(0).getOrgDetailName());
                    addressStartDetail.setText(object.getRecordList().get(0).getOrgDetail());
                    addressEnd.setText(object.getRecordList().get(0).getDesDetailName());
                    addressEndDetail.setText(object.getRecordList().get(0).getDesDetail());
                    itemPrice.setText(StringUtils.formatDouble(object.getRecordList().get(0).getFreight()));
                    goodsId = object.getRecordList().get(0).getGoodsId();
                    tvInfo.setText(object.getRecordList().get(0).getInfo());
                    tvMoneySend.setText(object.getRecordList().get(0).getStr());
                    if (StringUtils.isEmpty(object.getRecordList().get(0).getCarImg())) {
                        GlideUtils.showImg(itemCar, R.mipmap.huo);
                    } else {
                        GlideUtils.concerImg(itemCar, R.mipmap.huo, object.getRecordList().get(0).getCarImg());
                    }
                } else {
                    // With no record, the order card and the countdown are hidden and the no-order
                    // message is shown; the timer still runs for the next poll.
                    layoutOrder.setVisibility(View.GONE);
                    tvNotOrder.setVisibility(View.VISIBLE);
                    tvCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMsg, String errorDetail) {
                hideLoading();
                setTimer();
                showToast(errorMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. findRequiredView fails if the
        // current layout lacks any of the bound ids.
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves all seven clickable ids that the ViewBinder wires up, and it
     * switches on the clicked view's id.
     */
    @OnClick({R.id.title_map, R.id.layout_fwf, R.id.layout_qdl, R.id.tv_pl, R.id.start_get_order, R.id.layout_wcl, R.id.tv_rob})
    public void onViewClicked(View view) {
        // Each click gets a fresh bundle. In the tv_rob case the success callback captures this
        // bundle and adds the type key to it later.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.title_map:
                go(HotMapActivity.class);
                break;
            case R.id.layout_fwf:
                // The HTML text stored under SERVICE_INFO in MyApplication's data index goes to
                // ServiceCodeActivity, which renders it together with the service amount.
                bundle.putString("serviceInfo", MyApplication.getDataIndex().get("SERVICE_INFO"));
                bundle.putDouble("serviceCode", serviceCode);
                go(ServiceCodeActivity.class, bundle);
                break;
            case R.id.layout_qdl:
                bundle.putString("getInfo", MyApplication.getDataIndex().get("QD_INFO"));
                bundle.putDouble("getCode", GetCode);
                // This call and the layout_wcl call both open SuccessCodeActivity. They differ in
                // their key names and in formWhere, which is 1 here and 0 there.
                bundle.putInt("formWhere", 1);
                go(SuccessCodeActivity.class, bundle);
                break;
            // The comment-count view has a click listener but no action.
            case R.id.tv_pl:

                break;
            case R.id.layout_wcl:
                bundle.putString("successInfo", MyApplication.getDataIndex().get("WCORDER_INFO"));
                bundle.putDouble("successCode", successCode);
                bundle.putInt("formWhere", 0);
                go(SuccessCodeActivity.class, bundle);
                break;
            case R.id.start_get_order:
                showLoading();
                UpdateUserInfoRequestParam param = new UpdateUserInfoRequestParam();
                // Sends the opposite of the current flag. For example, isGet "1" sends "0" to
                // pause, while null, empty or "0" sends "1" to start.
                if (isGet != null && !StringUtils.isEmpty(isGet) && !isGet.equals("0")) {
                    param.setIsqd("0");
                } else {
                    param.setIsqd("1");
                }
                UpdateUserInfoRequestObject object = new UpdateUserInfoRequestObject();
                object.setParam(param);
                httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1003", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        hideLoading();
                        // isGet has not changed since the request was sent, so this repeats the
                        // same test and picks the outcome. Pausing shows a toast and closes the
                        // screen; starting records "1" and begins polling.
                        if (isGet != null && !StringUtils.isEmpty(isGet) && !isGet.equals("0")) {
                            Toast.makeText(RobOrderActivity.this, "已暂停抢单～", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            isGet = "1";
                            startGetOrder.setImageResource(R.drawable.icon_order_puase);
                            requestOder();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, String errorDetail) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
                break;
            case R.id.tv_rob:
                showLoading();
                RobGetRequestParam requestParam = new RobGetRequestParam();
                // Submits the goods id of the record last shown, so a grab applies to the order
                // currently on screen.
                requestParam.setSupplygoodsId(goodsId);
                RobGetRequestObject requestObject = new RobGetRequestObject();
                requestObject.setParam(requestParam);
                httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1070", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        hideLoading();
                        showToast("已抢单,请等待系统判定～");
                        // After a successful grab, MyWalletActivity is opened with type 2 and this
                        // screen closes, which stops the timer through onDestroy.
                        bundle.putInt("type", 2);
                        go(MyWalletActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg, String errorDetail) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }
}
