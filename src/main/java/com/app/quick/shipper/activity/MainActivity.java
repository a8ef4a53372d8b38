/*
 * Hosts the app's main screen: a ViewPager of fragments under a bottom bar with two sets of tabs,
 * one shown when the user's type is "0" and the other for every other type. initViewsAndEvents
 * builds the pages, shows the matching tab set, binds the push account, and requests an Ali token
 * and the device location; for type "0" it also fetches the profile, which may chain into a coupon
 * request and a red-envelope dialog. Tab clicks keep the selected state and the pager index in
 * step. refreshMain listens for HomeEvent posts on the main thread and can rebuild everything,
 * jump to the first page, or toggle count badges. The fragments list is shared between addFragment
 * and refreshMain, and its order fixes which index each tab selects.
 */
package com.app.quick.shipper.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.app.quick.R;
import com.app.quick.baidu.BaiduLocationTool;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.BaseAppManager;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.RobOrderActivity;
import com.app.quick.driver.fragment.MyFragment;
import com.app.quick.driver.fragment.home.FreeOrderFragment;
import com.app.quick.driver.fragment.home.SubscribeOrderFragment;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.SeeUserRequestObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.GetCouponRequestParam;
import com.app.quick.joggle.param.request.SeeUserRequestParam;
import com.app.quick.joggle.param.response.GetCouponRequestObject;
import com.app.quick.model.HomeEvent;
import com.app.quick.shipper.adapter.OtherFragmentAdapter;
import com.app.quick.shipper.fragment.CarFragment;
import com.app.quick.shipper.fragment.DeliverFragment;
import com.app.quick.shipper.fragment.HomeFragment;
import com.app.quick.shipper.fragment.MineFragment;
import com.app.quick.utils.image.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit toast, in milliseconds. It starts at 0, so
     * the first press always falls into the toast branch.
     */
    private long exitTime = 0;
    @Bind(R.id.text_home)
    TextView textHome;
    @Bind(R.id.view_page)
    ViewPager viewPage;
    @Bind(R.id.text_deliver)
    TextView textDeliver;
    @Bind(R.id.text_car)
    TextView textCar;
    @Bind(R.id.text_me)
    TextView textMe;
    @Bind(R.id.am_home_page)
    TextView homeTv;
    @Bind(R.id.am_source_page)
    TextView sourcePage;
    @Bind(R.id.am_my_page)
    TextView myPage;
    @Bind(R.id.tv_free)
    TextView tvFree;
    @Bind(R.id.layout_free)
    RelativeLayout layoutFree;
    @Bind(R.id.tv_home_number)
    TextView tvHomeNumber;
    @Bind(R.id.layout_home)
    RelativeLayout layoutHome;
    @Bind(R.id.tv_free_number)
    TextView tvFreeNumber;
    /**
     * Pages handed to the pager adapter. addFragment only appends to it, so it must be empty
     * before each rebuild; refreshMain clears it for type 0.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The checks are separate ifs, so each event type is handled on its own. MAIN thread mode is
     * required because every branch changes views or the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMain(HomeEvent event) {
        if (event.getType() == 2) {
            BaseAppManager.getInstance().clear();
        }
        if (event.getType() == 1053) {
            textHome.setSelected(true);
            textDeliver.setSelected(false);
            textCar.setSelected(false);
            textMe.setSelected(false);
            viewPage.setCurrentItem(0);
        }
        if (event.getType() == 0) {
            // Without this clear, addFragment would append to the old pages. A second type-0 event
            // for a type "0" user would then give the pager 8 fragments instead of 4.
            fragments.clear();
            // getType() must not be null, or equals throws NullPointerException. Any value other
            // than "0", including "", takes the driver branch.
            if (MyApplication.getUserInfo().getType().equals("0")) {//货主端
                homeTv.setVisibility(View.GONE);
                sourcePage.setVisibility(View.GONE);
                myPage.setVisibility(View.GONE);
                textHome.setVisibility(View.VISIBLE);
                textDeliver.setVisibility(View.VISIBLE);
                textCar.setVisibility(View.VISIBLE);
                textMe.setVisibility(View.VISIBLE);
                layoutFree.setVisibility(View.GONE);
                layoutHome.setVisibility(View.GONE);
                textHome.setSelected(true);
            } else {//司机端
                textHome.setVisibility(View.GONE);
                textDeliver.setVisibility(View.GONE);
                textCar.setVisibility(View.GONE);
                textMe.setVisibility(View.GONE);
                homeTv.setVisibility(View.VISIBLE);
                sourcePage.setVisibility(View.VISIBLE);
                myPage.setVisibility(View.VISIBLE);
                layoutFree.setVisibility(View.VISIBLE);
                layoutHome.setVisibility(View.VISIBLE);
                homeTv.setSelected(true);
            }
            // 绑定账号。
            PushServiceFactory.getCloudPushService().bindAccount(MyApplication.getUserInfo().getUserId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("response", "bind success===" + MyApplication.getUserInfo().getUserId());
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
                }
            });
            // Called after the tab visibility is switched so that the new page set matches the tab
            // set now shown.
            addFragment();
        }
        if (event.getType() == 9901) {
            // Each badge is visible only while its counter is positive. For example, getIsHome()
            // returning 3 shows tvHomeNumber, and 0 hides it; onClickView resets these counters
            // and posts 9901 to refresh the badges.
            if (MyApplication.getIsHome() > 0) {
                tvHomeNumber.setVisibility(View.VISIBLE);
            } else {
                tvHomeNumber.setVisibility(View.GONE);
            }
            if (MyApplication.getIsFree() > 0) {
                tvFreeNumber.setVisibility(View.VISIBLE);
            } else {
                tvFreeNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts location on every resume. Coordinates are stored as strings only when the
        // result has a non-empty city; unlike the callback in initViewsAndEvents, this one posts
        // no event.
        BaiduLocationTool.newInstance(this).startLocation(bdLocation -> {
            if (!StringUtils.isEmpty(bdLocation.getCity())) {
                MyApplication.setLatitude(String.valueOf(bdLocation.getLatitude()));
                MyApplication.setLongitude(String.valueOf(bdLocation.getLongitude()));
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragments list is empty on first creation, so this single call yields 4 pages for
        // type "0" and 3 otherwise.
        addFragment();
        if (MyApplication.getUserInfo().getType().equals("0")) {//货主端
            homeTv.setVisibility(View.GONE);
            sourcePage.setVisibility(View.GONE);
            myPage.setVisibility(View.GONE);
            textHome.setVisibility(View.VISIBLE);
            textDeliver.setVisibility(View.VISIBLE);
            textCar.setVisibility(View.VISIBLE);
            textMe.setVisibility(View.VISIBLE);
            layoutFree.setVisibility(View.GONE);
            layoutHome.setVisibility(View.GONE);
            textHome.setSelected(true);
            // The profile request, and with it the possible coupon dialog, is made only for type
            // "0" users.
            requestUser();
        } else {//司机端
            textHome.setVisibility(View.GONE);
            textDeliver.setVisibility(View.GONE);
            textMe.setVisibility(View.GONE);
            homeTv.setVisibility(View.VISIBLE);
            sourcePage.setVisibility(View.VISIBLE);
            myPage.setVisibility(View.VISIBLE);
            layoutFree.setVisibility(View.VISIBLE);
            layoutHome.setVisibility(View.VISIBLE);
            homeTv.setSelected(true);
        }
        // 绑定账号。
        PushServiceFactory.getCloudPushService().bindAccount(MyApplication.getUserInfo().getUserId(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("response", "bind success===" + MyApplication.getUserInfo().getUserId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
            }
        });
        // Fetched for every user type; the result is stored in MyApplication.
        requestAliToken();
        BaiduLocationTool.newInstance(this).startLocation(bdLocation -> {
            if (!StringUtils.isEmpty(bdLocation.getCity())) {
                MyApplication.setLatitude(String.valueOf(bdLocation.getLatitude()));
                MyApplication.setLongitude(String.valueOf(bdLocation.getLongitude()));
                // Posted only after both coordinates are stored, so a subscriber that reads them
                // on this event sees the new values.
                EventBus.getDefault().post(new HomeEvent(1010101));
            }
        });
    }

    /**
     * Shows the loading indicator, posts a coupon request with type "1", and on success passes the
     * returned amount to showNewDialog. Both outcomes hide the loading indicator.
     */
    private void requestCoupon() {//红包
        showLoading();
        GetCouponRequestParam getCouponRequestParam = new GetCouponRequestParam();
        getCouponRequestParam.setType("1");
        GetCouponRequestObject requestObject = new GetCouponRequestObject();
        requestObject.setParam(getCouponRequestParam);
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1069", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject response) {
                hideLoading();
                showNewDialog(response.getMoney());
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * Posts the current user ID. When the returned record's isDis is "0", it chains into
     * requestCoupon. Any other value, including a different case such as "00", ends the flow with
     * no dialog.
     */
    private void requestUser() {//获取个人资料
        SeeUserRequestParam seeUserRequestParam = new SeeUserRequestParam();
        seeUserRequestParam.setUserId(MyApplication.getUserInfo().getUserId());
        SeeUserRequestObject requestObject = new SeeUserRequestObject();
        requestObject.setParam(seeUserRequestParam);
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject response) {
                // getRecord() and getIsDis() must be non-null here, or the comparison throws
                // NullPointerException.
                if (response.getRecord().getIsDis().equals("0")) {//未领取
                    requestCoupon();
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
     * Sends a bare base request and saves the returned token with MyApplication.setAliToken for
     * use elsewhere in the app.
     */
    private void requestAliToken() {
        BaseRequestObject requestObject = new BaseRequestObject();
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1071", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject response) {
                hideLoading();
                MyApplication.setAliToken(response.getAliToken());
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showNewDialog(double money) {
        Dialog dialog = new Dialog(this, R.style.Teldialog);
        dialog.setContentView(R.layout.layout_dialog_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tv_title = ((TextView) dialog.findViewById(R.id.tv_title));
        tv_title.setText(money + "元现金红包");
        TextView tvPrice = ((TextView) dialog.findViewById(R.id.tv_price));
        tvPrice.setText("" + money);
        dialog.findViewById(R.id.btn_know).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.close_btn).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * The order in which pages are added fixes the pager indices used by the click handlers. For
     * type "0": HomeFragment 0, DeliverFragment 1, MineFragment 2, CarFragment 3. Otherwise:
     * FreeOrderFragment 0, SubscribeOrderFragment 1, MyFragment 2.
     */
    private void addFragment() {
        if (MyApplication.getUserInfo().getType().equals("0")) {
            fragments.add(new HomeFragment());
            fragments.add(new DeliverFragment());
            fragments.add(new MineFragment());
            fragments.add(new CarFragment());
        } else {
            fragments.add(new FreeOrderFragment());
            fragments.add(new SubscribeOrderFragment());
            fragments.add(new MyFragment());
        }
        // A new adapter is created on each call and replaces the old one on the pager, so the
        // pager shows exactly the current contents of the list.
        OtherFragmentAdapter adapter = new OtherFragmentAdapter(getSupportFragmentManager(), fragments);
        adapter.notifyDataSetChanged();
        viewPage.setAdapter(adapter);
        viewPage.setCurrentItem(0);
        // With at most 4 pages, a limit of 3 keeps every page alive while any other page is shown,
        // so switching tabs does not recreate fragments.
        viewPage.setOffscreenPageLimit(3);
    }

    /**
     * Handles the type "0" tab set. Each case marks one tab as selected and moves the pager to its
     * page from addFragment's order, so text_me goes to 2 (MineFragment) and text_car goes to 3
     * (CarFragment).
     */
    @OnClick({R.id.text_home, R.id.text_deliver, R.id.text_car, R.id.text_me,})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_home:
                //切换之前把司机端电分取消
                homeTv.setSelected(false);
                tvFree.setSelected(false);
                sourcePage.setSelected(false);
                myPage.setSelected(false);

                textHome.setSelected(true);
                textDeliver.setSelected(false);
                textCar.setSelected(false);
                textMe.setSelected(false);
                viewPage.setCurrentItem(0);
                break;
            case R.id.text_deliver:
                //切换之前把司机端电分取消
                homeTv.setSelected(false);
                tvFree.setSelected(false);
                sourcePage.setSelected(false);
                myPage.setSelected(false);

                textHome.setSelected(false);
                textDeliver.setSelected(true);
                textCar.setSelected(false);
                textMe.setSelected(false);
                viewPage.setCurrentItem(1);
                break;
            case R.id.text_car:
                textHome.setSelected(false);
                textDeliver.setSelected(false);
                textCar.setSelected(true);
                textMe.setSelected(false);
                viewPage.setCurrentItem(3);
                break;
            case R.id.text_me:
                //切换之前把司机端电分取消
                homeTv.setSelected(false);
                tvFree.setSelected(false);
                sourcePage.setSelected(false);
                myPage.setSelected(false);

                textHome.setSelected(false);
                textDeliver.setSelected(false);
                textCar.setSelected(false);
                textMe.setSelected(true);
                viewPage.setCurrentItem(2);
                break;
        }
    }

    /**
     * Handles the driver tab set. Three cases select a tab and move the pager, while
     * am_source_page opens another screen and leaves the selection and current page as they were.
     */
    @OnClick({R.id.am_home_page, R.id.am_source_page, R.id.am_my_page, R.id.layout_free,})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.am_home_page://主页
                homeTv.setSelected(true);
                tvFree.setSelected(false);
                sourcePage.setSelected(false);
                myPage.setSelected(false);

                textHome.setSelected(false);
                textDeliver.setSelected(false);
                textMe.setSelected(false);
                // Resetting the counter before posting 9901 lets refreshMain read 0 and hide
                // tvFreeNumber. 10003 is posted after the pager has moved to page 0.
                MyApplication.setIsFree(0);
                EventBus.getDefault().post(new HomeEvent(9901));
                viewPage.setCurrentItem(0);
                EventBus.getDefault().post(new HomeEvent(10003));
                break;
            case R.id.am_source_page://抢单
                // Only starts RobOrderActivity; it changes no selection state and no pager index.
                go(RobOrderActivity.class);
                break;
            case R.id.am_my_page://我的
                homeTv.setSelected(false);
                tvFree.setSelected(false);
                sourcePage.setSelected(false);
                myPage.setSelected(true);

                textHome.setSelected(false);
                textDeliver.setSelected(false);
                textMe.setSelected(false);
                // Index 2 holds MyFragment in the non-"0" page order.
                viewPage.setCurrentItem(2);
                break;
            case R.id.layout_free://自由
                homeTv.setSelected(false);
                tvFree.setSelected(true);
                sourcePage.setSelected(false);
                myPage.setSelected(false);

                textHome.setSelected(false);
                textDeliver.setSelected(false);
                textMe.setSelected(false);
                // Index 1 holds SubscribeOrderFragment in the non-"0" page order.
                viewPage.setCurrentItem(1);
                // Mirrors the home case: the home counter is cleared before posting 9901, so
                // tvHomeNumber is hidden, and then 1002 is posted.
                MyApplication.setIsHome(0);
                EventBus.getDefault().post(new HomeEvent(9901));
                EventBus.getDefault().post(new HomeEvent(1002));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the stored time records the new time and shows a toast.
        // Only a second press within 2000 ms reaches super and leaves the screen. For example, a
        // press at t=10000 stores 10000; a press at t=11500 (gap 1500) exits, while one at t=12500
        // (gap 2500) only shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            showToast("再按一次退出");
        } else {
            super.onBackPressed();
        }
    }
}
