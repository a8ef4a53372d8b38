/*
 * Collects a shipper's profile (head photo, real name and ID number, phone, company name and
 * addresses), submits it, and reloads the user. initViewsAndEvents fills the labels from the
 * cached user info. Each row tap opens an editor screen with its own request code, and
 * onActivityResult writes the edited values back into the private strings and the labels. The
 * submit button validates in a fixed order. toShipper then posts the profile, and only on success
 * does refreshUser fetch the updated user, store it and move to MainActivity. The loading
 * indicator stays up across both requests.
 */
package com.app.quick.shipper.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.request.SeeUserRequestObject;
import com.app.quick.joggle.object.request.ShipperRequestObjcet;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.request.SeeUserRequestParam;
import com.app.quick.joggle.param.request.ShipperRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;

public class ShipperActivity extends BaseActivity {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView newPhone;
    @Bind(R.id._name)
    TextView name;
    @Bind(R.id._address)
    TextView address;
    @Bind(R.id.text_address)
    TextView addressAll;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    /**
     * The path fields hold image paths with the storage prefix removed, which is the form the
     * submit request sends. headImage and idImage hold what the head editor returned for display.
     * companyName, companyAddress, companyAddressAll, companyMineImage, phone and captcha stay
     * null until their editor returns RESULT_OK.
     */
    private String headImage, userName, userNum, phone, shipper, companyName, companyAddress, companyImage, companyMineImage,
            companyAddressAll, headPath, idPath, idImage, captcha;
    private Dialog notPass;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // shipper is used in initViewsAndEvents without a null check, so the launching intent must
        // carry a "shipper" extra.
        shipper = extras.getString("shipper");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shipper;
    }

    @Override
    protected void initViewsAndEvents() {
        // "1" hides the back button and "2" shows it; any other value keeps the visibility the
        // layout gives it.
        if (shipper.equals("1")) {
            actionbarBack.setVisibility(View.GONE);
        } else if (shipper.equals("2")) {
            actionbarBack.setVisibility(View.VISIBLE);
        }
        // Image paths are kept relative to the storage prefix
        if (StringUtils.isEmpty(MyApplication.getUserInfo().getImgurl())) {
            GlideUtils.concerImg(imageHead, R.mipmap.huo);
        } else {
            GlideUtils.concerImg(imageHead, R.mipmap.huo, MyApplication.getUserInfo().getImgurl());
            // Example: a stored URL made of the prefix followed by "a.jpg" becomes "a.jpg". A URL
            // with a different prefix passes through unchanged.
            headPath = MyApplication.getUserInfo().getImgurl().replace("http://images.example/userimg/", "");
        }
        if (!StringUtils.isEmpty(MyApplication.getUserInfo().getIdcardimg())) {
            idPath = MyApplication.getUserInfo().getIdcardimg().replace("http://images.example/userimg/", "");
        }
        // userName and userNum seed the name editor and the submit checks; case 48 replaces them
        // when TrueNameActivity returns.
        userName = MyApplication.getUserInfo().getName();
        userNum = MyApplication.getUserInfo().getIdcard();
        if (!StringUtils.isEmpty(MyApplication.getUserInfo().getBusinessImg())) {
            companyImage = MyApplication.getUserInfo().getBusinessImg().replace("http://images.example/userimg/", "");
        }
        textName.setText(MyApplication.getUserInfo().getName());
        newPhone.setText(MyApplication.getUserInfo().getPhone());
        // The company labels show cached values while the company strings stay null. The first
        // company editor launch therefore receives nulls for those keys in its bundle.
        name.setText(MyApplication.getUserInfo().getCompanyName());
        address.setText(MyApplication.getUserInfo().getCompanyAddr());
        addressAll.setText(MyApplication.getUserInfo().getCompanyAddrDetail());
    }

    @OnClick({R.id.update_name, R.id.update_head, R.id.update_phone, R.id.company_name,
            R.id.company_address, R.id.update_address, R.id.button_shipper})
    void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.update_name:
                bundle.putString("userName", userName);
                bundle.putString("userNum", userNum);
                // Each request code has a matching case in onActivityResult: 48 for name, 32 for
                // head, 64 for phone, 80 for company.
                goForResult(TrueNameActivity.class, bundle, 48);
                break;
            case R.id.update_head:
                bundle.putString("idImage", idImage);
                bundle.putString("headPath", headPath);
                bundle.putString("idPath", idPath);
                bundle.putString("headImage", headImage);
                goForResult(UpdateHeadActivity.class, bundle, 32);
                break;
            case R.id.update_phone:
                goForResult(ChangePhoneActivity.class, 64);
                break;
            // Three rows share one editor, so tapping any of them sends the same five company
            // values.
            case R.id.company_name:
            case R.id.company_address:
            case R.id.update_address:
                bundle.putString("companyName", companyName);
                bundle.putString("companyAddress", companyAddress);
                bundle.putString("companyAddressAll", companyAddressAll);
                bundle.putString("companyMineImage", companyMineImage);
                bundle.putString("companyImage", companyImage);
                goForResult(CompanyMessageActivity.class, bundle, 80);
                break;
            case R.id.button_shipper:
                // Checks run in this order and stop at the first failure with a toast, so one tap
                // reports one problem. Phone and detailed address are read from the labels instead
                // of the strings, because the labels also carry the cached values that phone and
                // companyAddressAll lack until edited.
                if (StringUtils.isEmpty(headPath)) {
                    showToast("请上传本人头像");
                } else if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(userNum)) {
                    showToast("请输入真实姓名和身份证号");
                } else if (TextUtils.isEmpty(newPhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                } else if (!Validator.isValidatedPhone(newPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(addressAll.getText().toString().trim())) {
                    showToast("请输入公司详细地址");
                } else {
                    toShipper();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the labels and the stripped image paths. The name comes from
     * textName, which case 48 keeps equal to userName. captcha is null unless the phone editor
     * returned one. Success does not hide the loading indicator here; refreshUser hides it after
     * the second request.
     */
    private void toShipper() {
        showLoading();
        ShipperRequestParam param = new ShipperRequestParam();
        param.setImgurl(headPath);
        param.setIdCardImg(idPath);
        param.setName(textName.getText().toString().trim());
        param.setIdcardNum(userNum);
        param.setPhone(newPhone.getText().toString().trim());
        param.setCaptcha(captcha);
        param.setCompanyName(name.getText().toString().trim());
        param.setCompanyAddr(address.getText().toString().trim());
        param.setCompanyAddrDetail(addressAll.getText().toString().trim());
        param.setBusinessImg(companyImage);
        ShipperRequestObjcet object = new ShipperRequestObjcet();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1052", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                // Chained this way so the screen leaves only after the saved profile has been read
                // back from the server.
                refreshUser();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Fetches the user by the cached user id. On success it stores the record three ways: as the
     * user, persisted through SaveObjectTool, and as the user info, so the in-memory and saved
     * copies agree before MainActivity opens. finish removes this screen so that back does not
     * return to it.
     */
    private void refreshUser() {
        SeeUserRequestParam param = new SeeUserRequestParam();
        param.setUserId(MyApplication.getUserInfo().getUserId());
        SeeUserRequestObject object = new SeeUserRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1051", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                MyApplication.setUser(object.getRecord());
                SaveObjectTool.saveObject(object.getRecord());
                MyApplication.setUserInfo(object.getRecord());
                go(MainActivity.class);
                finish();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Brings the home screen to the front with a new-task flag, then ends the whole process with
     * System.exit(0).
     */
    private void exit() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        System.exit(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a back press, leaves every value unchanged. data is read
        // without a null check, so each editor must return an intent with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 32:
                    // headImage is only displayed, while headPath and idPath are what toShipper
                    // submits.
                    headImage = data.getStringExtra("headImage");
                    GlideUtils.showImg(imageHead, headImage);
                    headPath = data.getStringExtra("headPath");
                    idPath = data.getStringExtra("idPath");
                    idImage = data.getStringExtra("idImage");
                    break;
                case 48:
                    // The "name" and "number" keys match the extras that TrueNameActivity.update
                    // returns.
                    userName = data.getStringExtra("name");
                    userNum = data.getStringExtra("number");
                    textName.setText(userName);
                    break;
                case 64:
                    phone = data.getStringExtra("phone");
                    // captcha is only sent by toShipper; the label shows the new number so the
                    // submit checks validate it.
                    captcha = data.getStringExtra("captcha");
                    newPhone.setText(phone);
                    break;
                case 80:
                    companyName = data.getStringExtra("companyName");
                    name.setText(companyName);
                    companyAddress = data.getStringExtra("companyAddress");
                    address.setText(companyAddress);
                    companyAddressAll = data.getStringExtra("companyAddressAll");
                    addressAll.setText(companyAddressAll);
                    companyImage = data.getStringExtra("companyImage");
                    companyMineImage = data.getStringExtra("companyMineImage");
                    break;
            }
        }
    }

    /**
     * Clears the cached data index before refilling it from the response, so names absent from the
     * response are dropped. It then dials the SERVICE_PHONE entry with ACTION_DIAL, which opens
     * the dialer with the number filled in without placing the call. A missing or empty entry
     * shows a toast instead.
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject object) {
                hideLoading();
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam resultMessage : object.getDataList()) {
                    MyApplication.getDataIndex().put(resultMessage.getName(), resultMessage.getContent());
                }
                if (StringUtils.isEmpty(MyApplication.getDataIndex().get("SERVICE_PHONE"))) {
                    showToast("暂无客服电话");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyApplication.getDataIndex().get("SERVICE_PHONE"))));
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
            }
        });
    }
}
