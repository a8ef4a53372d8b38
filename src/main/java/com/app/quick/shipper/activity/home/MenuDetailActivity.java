/*
 * Shows one shipment order's details and lets the shipper act on it according to its status. The
 * goods id and status arrive in the bundle. `initViewsAndEvents` requests the detail and fills the
 * views on success, keeping the driver's phone and coordinates in fields. It also sets the action
 * button's label from the status without waiting for the reply. Tapping the call item dials the
 * kept phone. Tapping the action button shows a hint, opens the driver-location screen with the
 * kept coordinates, or, for status "4", posts a receipt confirmation and closes on success. Until
 * the detail arrives, those fields keep their defaults of null and 0.0.
 */
package com.app.quick.shipper.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.EditOrderRequestObject;
import com.app.quick.joggle.driver.request.EditOrderRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.DeliverDetailRequestObject;
import com.app.quick.joggle.object.response.DeliverDetailResponseObject;
import com.app.quick.joggle.param.request.DeliverDetailRequestParam;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;

import me.leefeng.promptlibrary.PromptDialog;

public class MenuDetailActivity extends BaseActivity {

    @Bind(R.id.sure_menu)
    TextView sureMenu;
    @Bind(R.id.address_start)
    TextView addressStart;
    @Bind(R.id.address_end)
    TextView addressEnd;
    @Bind(R.id.see_number)
    TextView see_number;
    @Bind(R.id.image_car)
    ImageView imageCar;
    @Bind(R.id.layout_image)
    LinearLayout layoutImage;
    @Bind(R.id.menu_time)
    TextView menu_time;
    @Bind(R.id.address_start_detail)
    TextView address_start_detail;
    @Bind(R.id.address_end_detail)
    TextView address_end_detail;
    @Bind(R.id.evaluate_good)
    TextView evaluate_good;
    @Bind(R.id.deal_number)
    TextView deal_number;
    @Bind(R.id.man_head)
    ImageView man_head;
    @Bind(R.id.driver_name)
    TextView driver_name;
    @Bind(R.id.tv_price)
    TextView tv_price;
    /**
     * Created once, in `initViewsAndEvents`, only if still null.
     */
    private PromptDialog promptDialog;
    /**
     * Read from the bundle; sent as the goods id in the detail query and as the order id in the
     * confirm-receipt request.
     */
    private String goodsId;
    /**
     * Status code from the bundle; both the button label and the click action branch on it.
     */
    private String orderStatus;
    /**
     * Driver phone, set only when the detail request succeeds; used to build the dial URI.
     */
    private String callDriver;
    /**
     * Driver coordinates from the detail reply, 0.0 until it succeeds; forwarded to the location
     * screen.
     */
    private double driverLat, driverLon;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_menu_detail;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // `Bundle.getString` returns null for a key that was not put.
        goodsId = bundle.getString("goodsId");
        orderStatus = bundle.getString("orderStatus");
    }

    @Override
    protected void initViewsAndEvents() {
        searchDeliver();
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            // Configures the dialog's default alert builder once, right after creating it.
            promptDialog.getAlertDefaultBuilder().sheetCellPad(13).round(0);
        }
        // The label depends only on `orderStatus`, so it is set without waiting for the detail
        // reply.
        initView();
    }

    /**
     * 货物详情
     */
    private void searchDeliver() {
        // Every path through the callback calls `hideLoading`, once for success and once for
        // error.
        showLoading();
        DeliverDetailRequestParam data = new DeliverDetailRequestParam();
        data.setGoodsId(goodsId);
        data.setQueryType("0");
        DeliverDetailRequestObject requestObject = new DeliverDetailRequestObject();
        requestObject.setParam(data);
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1056", new HttpTool.HttpCallBack<DeliverDetailResponseObject>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(DeliverDetailResponseObject object) {
                hideLoading();
                // All fields are read from `getRecord()` with no null check on the record.
                menu_time.setText(object.getRecord().getCreatedate());
                addressStart.setText(object.getRecord().getOrgDetailName());
                address_start_detail.setText(object.getRecord().getOrgDetail());
                addressEnd.setText(object.getRecord().getDesDetailName());
                address_end_detail.setText(object.getRecord().getDesDetail());
                // Concatenating with `""` turns the numeric freight into its string form for
                // `setText`.
                tv_price.setText(object.getRecord().getFreight() + "");
                //加载图片
                GlideUtils.concerImg(man_head, R.mipmap.huo, object.getRecord().getDriverImgurl());
                driver_name.setText(object.getRecord().getDriverName());
                // For example, a rate of 98 shows as "好评率98%".
                evaluate_good.setText("好评率" + object.getRecord().getRate() + "%");
                deal_number.setText("交易：" + object.getRecord().getTradingNum());
                // These three values are kept for later clicks: dialing and opening the driver
                // location.
                callDriver = object.getRecord().getDriverPhone();
                driverLat = object.getRecord().getLat();
                driverLon = object.getRecord().getLon();
                // With no order image, the image row is hidden and the placeholder loaded;
                // otherwise the row is shown and the URL is loaded with the same placeholder.
                if (StringUtils.isEmpty(object.getRecord().getOrderimg())) {
                    layoutImage.setVisibility(View.GONE);
                    GlideUtils.concerImg(imageCar, R.drawable.icon_upload_carcard);
                } else {
                    layoutImage.setVisibility(View.VISIBLE);
                    GlideUtils.concerImg(imageCar, R.drawable.icon_upload_carcard, object.getRecord().getOrderimg());
                }
                StringBuffer stringBuffer = new StringBuffer();
                // A part is added only when its amount is nonzero; for example, deposit 0 leaves
                // out the "定金" part.
                if (!StringUtils.isEmpty(String.valueOf(object.getRecord().getFreight())) && object.getRecord().getFreight() != 0) {
                    stringBuffer.append("运费:" + object.getRecord().getFreight() + "元/吨, ");
                }
                if (!StringUtils.isEmpty(String.valueOf(object.getRecord().getDeposit())) && object.getRecord().getDeposit() != 0) {
                    stringBuffer.append("定金:" + object.getRecord().getDeposit() + " , ");
                }
                if (!StringUtils.isEmpty(String.valueOf(object.getRecord().getInfo()))) {
                    stringBuffer.append("备注:" + object.getRecord().getInfo() + " , ");
                }
                // Shows the look count as text.
                see_number.setText(object.getRecord().getLookNum() + "");
            }

            @Override
            public void onError(String message, String code) {
                // On error the views keep their layout defaults and the message returned by the
                // request is toasted.
                hideLoading();
                showToast(message);
            }
        });
    }

    private void initView() {
        // Codes with no case here leave the label as the layout set it.
        switch (orderStatus) {
            case "0":
                sureMenu.setText("等待司机上门提货");
                break;
            case "2":
                sureMenu.setText("司机已到达出发地");
                break;
            case "3":
                sureMenu.setText("货物运输中,请耐心等待");
                break;
            case "4":
                sureMenu.setText("确认收货");
                break;
            case "5":
                sureMenu.setText("去付款");
                break;
        }
    }

    /**
     * Package-private so the view binder can call it; it handles both bound ids.
     */
    @OnClick({R.id.item_call, R.id.sure_menu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_call:
                // `ACTION_DIAL` opens the dialer with the number filled in and does not place the
                // call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callDriver)));
                break;
            case R.id.sure_menu:
                // Uses the same status codes as `initView`, so each label matches its action.
                switch (orderStatus) {
                    case "0":
                        showToast("等待司机上门提货");
                        break;
                    case "2":
                        showToast("司机已到达出发地");
                        goDriverLocation();
                        break;
                    case "3":
                        showToast("货物运输中,请耐心等待");
                        goDriverLocation();
                        break;
                    case "4":
                        // Sends status "4" with the goods id as the order id; loading is hidden in
                        // both callbacks.
                        showLoading();
                        EditOrderRequestParam data = new EditOrderRequestParam();
                        data.setOrderId(goodsId);
                        data.setStatus("4");
                        EditOrderRequestObject requestObject = new EditOrderRequestObject();
                        requestObject.setParam(data);
                        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                showToast("已确认收货");
                                // The screen closes only after a successful confirmation; on error
                                // it stays open.
                                finish();
                            }

                            @Override
                            public void onError(String message, String code) {
                                hideLoading();
                                showToast(message);
                            }

                        });
                        break;
                    case "5":
                        showToast("请返回列表操作");
                        break;

                }
                break;
        }
    }

    /**
     * 司机位置: the driver's position that the order detail (c=1056) holds
     */
    private void goDriverLocation() {
        // Both coordinates are 0.0 if the detail request has not succeeded yet.
        Bundle bundle = new Bundle();
        bundle.putDouble("driverLat", driverLat);
        bundle.putDouble("driverLon", driverLon);
        go(DriverLocationActivity.class, bundle);
    }
}
