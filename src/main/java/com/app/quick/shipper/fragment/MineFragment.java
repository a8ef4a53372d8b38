/*
 * Shows the signed-in user's profile and sends its menu taps to other screens or to a
 * customer-service call. showInfo reads the user object held by MyApplication and fills the
 * avatar, name, company and masked phone. It runs both when the views are first set up and on
 * every resume. onClick branches on the tapped view's id. Most cases open an activity through the
 * inherited go, the order entry posts a HomeEvent on the default EventBus, and the service entry
 * shows a confirm dialog that dials SERVICE_PHONE from MyApplication's data index, fetching the
 * index first when it is empty.
 */
package com.app.quick.shipper.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.model.HomeEvent;
import com.app.quick.shipper.activity.home.MessageActivity;
import com.app.quick.shipper.activity.mine.AboutUsActivity;
import com.app.quick.shipper.activity.mine.FeedbackActivity;
import com.app.quick.shipper.activity.mine.GetCouponActivity;
import com.app.quick.shipper.activity.mine.MoreSettingActivity;
import com.app.quick.shipper.activity.mine.MyWalletActivity;
import com.app.quick.shipper.activity.mine.ShareActivity;
import com.app.quick.shipper.activity.mine.UpdateMineActivity;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MineFragment extends BaseFragment {
    //头像
    @Bind(R.id.image_head)
    ImageView headImage;
    @Bind(R.id.text_name)
    TextView name;
    //公司
    @Bind(R.id.text_company)
    TextView companyName;
    // 手机号（中间四位隐藏）
    @Bind(R.id.text_number)
    TextView invitationCode;

    /**
     * Built on the first service tap and kept for later taps, so its views and listeners are set
     * up only once per fragment instance.
     */
    private Dialog callService;

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        showInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this again on resume shows any profile changes saved while another activity was
        // in front.
        showInfo();
    }

    @SuppressLint("SetTextI18n")
    private void showInfo() {
        // With no userInfo object nothing is set, and the layout's default text stays.
        if (MyApplication.getUserInfo() != null) {
            // With no image URL, only the bundled huo image is given to GlideUtils. Otherwise the
            // URL is passed along with that image.
            if (StringUtils.isEmpty(MyApplication.getUserInfo().getImgurl())) {
                GlideUtils.concerImg(headImage, R.mipmap.huo);
            } else {
                GlideUtils.concerImg(headImage, R.mipmap.huo, MyApplication.getUserInfo().getImgurl());
            }
            name.setText(MyApplication.getUserInfo().getName());
            companyName.setText(MyApplication.getUserInfo().getCompanyName());
            // Keeps characters 0–2 and 7–10 and masks 3–6, so 13812345678 becomes 138****5678.
            // getPhone must return at least 11 characters, or substring throws
            // StringIndexOutOfBoundsException; any characters past the eleventh are dropped.
            String phone = MyApplication.getUserInfo().getPhone().substring(0, 3) + "****" + MyApplication.getUserInfo().getPhone().substring(7, 11);
            invitationCode.setText(phone);

        }
    }

    // 点击事件
    @OnClick({R.id.image_message, R.id.mine_mine, R.id.mine_wallet, R.id.mine_about_us,
            R.id.mine_inviting, R.id.mine_feedback, R.id.mine_service, R.id.mine_settings, R.id.mine_order, R.id.image_coupon})
    void onClick(View view) {
        // Every id handled here is wired by the binder. An id with no case matches nothing in the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.image_coupon:
                go(GetCouponActivity.class);
                break;
            case R.id.image_message:
                go(MessageActivity.class);
                break;
            case R.id.mine_order:
                //我的订单
                EventBus.getDefault().post(new HomeEvent(1053));
                break;
            case R.id.mine_mine:
                go(UpdateMineActivity.class);
                break;
            case R.id.mine_wallet:
                go(MyWalletActivity.class);
                break;
            case R.id.mine_about_us:
                go(AboutUsActivity.class);
                break;
            case R.id.mine_inviting:
                go(ShareActivity.class);
                break;
            case R.id.mine_feedback:
                go(FeedbackActivity.class);
                break;
            case R.id.mine_service:
                // Later taps skip this block and only show the dialog that already exists.
                if (callService == null) {
                    callService = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
                    callService.setContentView(R.layout.dialog_call_driver);
                    // Touching outside the dialog does not close it, so the user must pick one of
                    // the two buttons.
                    callService.setCanceledOnTouchOutside(false);
                    TextView dialogTitle = callService.findViewById(R.id.dialog_title);
                    TextView cancelTv = callService.findViewById(R.id.cancel_tv);
                    TextView sendTv = callService.findViewById(R.id.send_tv);
                    dialogTitle.setText("是否联系客服");
                    sendTv.setText("联系客服");
                    cancelTv.setOnClickListener(v -> callService.dismiss());
                    // The dialog closes first. If the data index has any entries, it is taken as
                    // loaded, and SERVICE_PHONE is either dialed or reported as missing. An empty
                    // index triggers requestDataIndex, which ends in the same check.
                    sendTv.setOnClickListener(v -> {
                        callService.dismiss();
                        if (MyApplication.getDataIndex().size() > 0) {
                            if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                                showToast("暂无客服电话");
                            } else {
                                // ACTION_DIAL opens the dialer with the number filled in and needs
                                // no call permission. The user still has to press call.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
                            }
                        } else {
                            requestDataIndex();
                        }
                    });
                }
                callService.show();
                break;
            case R.id.mine_settings:
                go(MoreSettingActivity.class);
                break;
        }
    }

    /**
     * Shows the loading indicator and asks the server for the data index of the type that
     * MyApplication.getDataParam gives. On success it rebuilds the shared index and then runs the
     * same SERVICE_PHONE check as the dialog.
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/sample_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject object) {
                hideLoading();
                // Clearing before refilling drops keys the server no longer returns. An empty
                // dataList leaves the index empty, so the next confirm tap requests it again.
                MyApplication.getDataIndex().clear();
                List<DataIndexResponseParam> dataList = object.getDataList();
                for (DataIndexResponseParam indexParam : dataList) {
                    MyApplication.getDataIndex().put(indexParam.getName(), indexParam.getContent());
                }
                if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                    showToast("暂无客服电话");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
                }
            }

            @Override
            public void onError(String error, String respCode) {
                // The loading indicator is hidden on both paths, and the server's error text is
                // shown as it arrives.
                hideLoading();
                showToast(error);
            }
        });
    }
}
