/*
 * Screen where a driver enters name, phone and vehicle type, adds four photos, and submits them
 * for verification. On start, refreshUser loads the current profile into the views and into the
 * AuthRequestParam that is posted at the end. Tapping a photo records its slot in curPhoto and
 * offers camera or gallery. onActivityResult shows the picked image and uploads it on a worker
 * thread; when the upload succeeds, requestPic writes the returned path into param for that slot.
 * The submit button checks the inputs against param and calls requestAuth, which on success clears
 * the stored user and offers a call to support or an exit.
 */
package com.app.quick.driver.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.utils.CommonUtil;
import com.app.quick.driver.utils.DMPermissions;
import com.app.quick.driver.utils.FileUtils;
import com.app.quick.driver.utils.UIDefaultDialogHelper;
import com.app.quick.utils.Validator;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.AuthRequestObject;
import com.app.quick.joggle.driver.request.AuthRequestParam;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.model.LoginEvent;
import com.app.quick.model.PermissionsEvent;
import com.app.quick.oss.OSSFileBean;
import com.app.quick.oss.OSSFileResultBean;
import com.app.quick.oss.OSSUploadFile;
import com.app.quick.shipper.activity.deliver.ChooseCarActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.PictureUtils;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DriverAuthActivity extends BaseActivity implements PromptButtonListener {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.ada_name_et)
    ClearEditText adaNameEt;
    @Bind(R.id.ada_phone_et)
    ClearEditText adaPhoneEt;
    @Bind(R.id.ada_head_iv)
    ImageView adaHeadIv;
    @Bind(R.id.ada_drivercard_tv)
    TextView adaDrivercardTv;
    @Bind(R.id.ada_driver_card_iv)
    ImageView adaDriverCardIv;
    @Bind(R.id.ada_drivecard_tv)
    TextView adaDrivecardTv;
    @Bind(R.id.ada_drive_card_iv)
    ImageView adaDriveCardIv;
    @Bind(R.id.ada_drive_car_iv)
    ImageView adaDriveCarIv;
    @Bind(R.id.ada_sure_tv)
    TextView adaSureTv;
    @Bind(R.id.ada_drivecar_tv)
    TextView adaDrivecarTv;


    /**
     * Holds the view id of the photo slot tapped last. onActivityResult and requestPic both read
     * it, so it must keep that value from the pick until the upload callback runs.
     */
    private int curPhoto;

    /**
     * Request body that builds up over the screen's life. It is created in initViewsAndEvents and
     * is null before that.
     */
    private AuthRequestParam param;
    /**
     * Each of the four path fields holds either a local file just picked or a stored path taken
     * from the profile or from an upload result.
     */
    private String headPath;
    private String driverPath;
    private String drivePath;
    /**
     * True from the start of an upload until either upload callback runs. While true, onKeyDown
     * swallows the back key.
     */
    private boolean upLoading;
    /**
     * Empty until refreshUser or the car chooser sets it. Submit refuses to send while carId is
     * empty.
     */
    private String carId="";
    private String carTypeName="";

    @Override
    protected boolean isInitPhotoChooseHere() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private String carPath;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_auth;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the @Bind fields and installs the click
        // listeners.
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        requestDicDataIndex();

        // param is created before refreshUser so that the profile callback has an object to fill.
        param = new AuthRequestParam();

        SpannableStringBuilder addressTip = new SpannableStringBuilder("请上传清晰的行驶证正页，无遮挡证件头像");
        // The spans cover characters 3 to 4 ("清晰") and 12 to 14 ("无遮挡"), since the end index is
        // exclusive, and turn them red.
        addressTip.setSpan(new ForegroundColorSpan(Color.RED), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        addressTip.setSpan(new ForegroundColorSpan(Color.RED), 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The vehicle licence tip goes to adaDrivecardTv; the driving licence tip below goes to
        // adaDrivercardTv.
        adaDrivecardTv.setText(addressTip);

        SpannableStringBuilder stationTip = new SpannableStringBuilder("请上传清晰的驾驶证正页，无遮挡证件头像");
        stationTip.setSpan(new ForegroundColorSpan(Color.RED), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stationTip.setSpan(new ForegroundColorSpan(Color.RED), 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        adaDrivercardTv.setText(stationTip);

        SpannableStringBuilder driverTip = new SpannableStringBuilder("请上传清晰的驾驶车辆照片，无遮挡车辆车牌等重要信息");
        driverTip.setSpan(new ForegroundColorSpan(Color.RED), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts one character later than in the two tips above, because "驾驶车辆照片"
        // is one character longer. Characters 13 to 15 ("无遮挡") turn red.
        driverTip.setSpan(new ForegroundColorSpan(Color.RED), 13, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        adaDrivecarTv.setText(driverTip);

        refreshUser();

    }

    private void refreshUser() {

        // showLoading is matched by a hideLoading in both the success and the error callback.
        showLoading();
        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        requestObject.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));
        httpTool.post(requestObject, "http://203.0.113.10:80/app_driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject result) {
                hideLoading();
                // The empty-string concatenation turns the value into a String for setText.
                adaPhoneEt.setText("" + result.getRecord().getPhone());
                adaNameEt.setText("" + result.getRecord().getName());
                    if(!StringUtils.isEmpty(result.getRecord().getImgurl())) {
                        GlideUtils.concerImg(adaHeadIv, result.getRecord().getImgurl());
                        // String.replace strips the fixed image-host prefix from the URL, leaving
                        // the rest as the stored path. A URL without that prefix is kept whole.
                        headPath = result.getRecord().getImgurl()
                                .replace("http://bucket.oss.example/userimg/", "");
                    }
                if(!StringUtils.isEmpty(result.getRecord().getDrivingImg())) {
                    GlideUtils.concerImg(adaDriverCardIv, result.getRecord().getDrivingImg());
                    driverPath = result.getRecord().getDrivingImg()
                            .replace("http://bucket.oss.example/userimg/", "");
                }
                if(!StringUtils.isEmpty(result.getRecord().getLicenseImg())) {
                    GlideUtils.concerImg(adaDriveCardIv, result.getRecord().getLicenseImg());
                    drivePath = result.getRecord().getLicenseImg()
                            .replace("http://bucket.oss.example/userimg/", "");
                }
                if(!StringUtils.isEmpty(result.getRecord().getCarimg())) {
                    GlideUtils.concerImg(adaDriveCarIv, result.getRecord().getCarimg());
                    carPath = result.getRecord().getCarimg()
                            .replace("http://bucket.oss.example/userimg/", "");
                }
                // Copies the loaded paths into param so that a driver who changes nothing can
                // still submit. Any slot with no image in the profile keeps a null path.
                if(result.getRecord()!=null){
                    param.setDrivingImg(driverPath);
                    param.setLicenseImg(drivePath);
                    param.setName(result.getRecord().getName());
                    param.setImgurl(headPath);
                    param.setCarimg(carPath);
                    // The car id comes from getCarLongType and is later sent as the car type id on
                    // submit.
                    carId = result.getRecord().getCarLongType();
                    carTypeName = result.getRecord().getCarname();
                    tvCarType.setText(carTypeName);
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }


    @Subscribe
    public void refreshUI(PermissionsEvent event) {
        // 10083 is the request code passed to requestVideo in onClick, so only that permission
        // result opens the camera.
        if (event.getType() == 10083) {
            PictureUtils.openCamera(this);
        }
    }

    @Override
    public void onClick(PromptButton promptButton) {
        // The button is matched by its label from choosePhoto. The other listened button, the
        // gallery option, falls through to the single-picture picker. Cancel has a null listener,
        // so it never reaches this method.
        if ("拍照".equals(promptButton.getText())) {
            new DMPermissions(this).requestVideo(10083);

        } else {
            PictureUtils.chooseSinglePic(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is only read on success.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // Uses the compressed file when the picker produced one, otherwise the
                        // original path, and passes the result through FileUtils.imgYS.
                        String imgPath = FileUtils.imgYS(media.isCompressed() ? media.getCompressPath() : media.getPath());
                        if (curPhoto == R.id.ada_head_iv) {
                            headPath = imgPath;
                            GlideUtils.concerImg(adaHeadIv, headPath);
                        } else if (curPhoto == R.id.ada_driver_card_iv) {
                            driverPath = imgPath;
                            GlideUtils.concerImg(adaDriverCardIv, driverPath);
                        } else if (curPhoto == R.id.ada_drive_card_iv) {
                            drivePath = imgPath;
                            GlideUtils.concerImg(adaDriveCardIv, drivePath);
                        } else if (curPhoto == R.id.ada_drive_car_iv) {
                            carPath = imgPath;
                            GlideUtils.concerImg(adaDriveCarIv, carPath);
                        }
                        // The local image is shown at once. param changes only after the upload
                        // succeeds, through requestPic.
                        uploadPic(imgPath);
                    }
                    break;
                // 32 is the request code used when opening UpdatePhoneActivity in onViewClicked.
                // The new number goes into both param and the view.
                case 32://修改手机号
                    param.setPhone(data.getStringExtra("phone"));
                    adaPhoneEt.setText(data.getStringExtra("phone"));
                    break;
                // 48 is the request code used when opening ChooseCarActivity. Both the shown name
                // and carId are replaced.
                case 48:
                    carTypeName=data.getStringExtra("carName");
                    tvCarType.setText(carTypeName);
                    carId = data.getStringExtra("carId");
                    break;
            }
        }
    }

    private void choosePhoto() {
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#327dff"));
        // Shows a sheet with cancel and two options, and both options call back into onClick
        // above.
        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("拍照", this),
                new PromptButton("从手机相册获取", this));
    }


    /**
     * 上传图片
     */
    private void uploadPic(String imgPath) {
        // Uploads one local file to the USER_IMG folder on a worker thread.
        showLoading();
        // Making the loading popup non-cancellable, together with upLoading, keeps the user on the
        // screen until the upload reports back.
        loadingPop.setCancelable(false);
        upLoading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final OSSFileBean ossFileBean = new OSSFileBean();
                ossFileBean.setFile(new File(imgPath));
                // The target folder is looked up under the key "USER_IMG" in the application's
                // data index.
                getOssInstence().upload(ossFileBean, MyApplication.getDataIndex().get("USER_IMG"), new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> resultBeans) {
                        // Each callback restores cancelability and clears upLoading before
                        // anything else. A later failure therefore cannot leave the back key
                        // blocked.
                        if (loadingPop != null)
                            loadingPop.setCancelable(true);
                        upLoading = false;
                        hideLoading();
                        // Only the first result is used, since each call uploads a single file.
                        requestPic(resultBeans.get(0).getFilePath());
                    }

                    @Override
                    public void onFailure(String result) {
                        if (loadingPop != null)
                            loadingPop.setCancelable(true);
                        upLoading = false;
                        hideLoading();
                        // The head photo stays the one last uploaded or saved.
                        headPath = param.getImgurl();
                        showToast(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Sends no request. It stores the uploaded path in both param and the matching path field for
     * the slot in curPhoto. An id outside the four photo slots changes nothing.
     */
    private void requestPic(String filePath) {
        if (curPhoto == R.id.ada_head_iv) {
            param.setImgurl(filePath);
            headPath = filePath;
        } else if (curPhoto == R.id.ada_driver_card_iv) {
            param.setDrivingImg(filePath);
            driverPath = filePath;
        } else if (curPhoto == R.id.ada_drive_card_iv) {
            param.setLicenseImg(filePath);
            drivePath = filePath;
        } else if (curPhoto == R.id.ada_drive_car_iv) {
            param.setCarimg(filePath);
            carPath = filePath;
        }
    }

    /**
     * Posts param exactly as it stands, so the caller must have validated it first, as the submit
     * branch of onViewClicked does.
     */
    protected void requestAuth() {
        AuthRequestObject requestObject = new AuthRequestObject();
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, "http://203.0.113.10:80/app_driver_interface/do?c=1013", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                // The saved user object and the in-memory user are cleared before the dialog
                // appears, so the session ends whichever button the driver presses.
                SaveObjectTool.saveObject(null);
                MyApplication.setUserInfo(null);
                MyApplication.setUser(null);

                UIDefaultDialogHelper.showAuthAskAlert(DriverAuthActivity.this,"审核已提交请耐心等待，如有疑问请联系客服！",
                        "联系客服", "退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the number stored under "SERVICE_PHONE" in the data index. The
                        // dialog stays open, so the driver can still choose exit afterwards.
                        CommonUtil.callPhone(DriverAuthActivity.this, MyApplication.getDataIndex().get("SERVICE_PHONE"));

                    }



                }, (View v) ->{
                            // The helper's shared static dialog is dismissed and nulled before a
                            // LoginEvent(2) is posted and this screen finishes.
                            UIDefaultDialogHelper.dialog.dismiss();
                            UIDefaultDialogHelper.dialog=null;
                            EventBus.getDefault().post(new LoginEvent(2));
                            DriverAuthActivity.this.finish();

                        });

            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is swallowed, and only while an upload is running; every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && upLoading)
            return true;
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.actionbar_back, R.id.ada_phone_et, R.id.ada_head_iv, R.id.ada_driver_card_iv,
            R.id.ada_drive_card_iv, R.id.ada_drive_car_iv, R.id.ada_sure_tv,R.id.tv_car_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ada_phone_et:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                // The result comes back with request code 32 and is handled in onActivityResult.
                goForResult(UpdatePhoneActivity.class, 32);
                break;
            case R.id.ada_head_iv:
                // curPhoto is set before the chooser opens, so the picked image and its upload
                // land in this slot.
                curPhoto = R.id.ada_head_iv;
                choosePhoto();
                break;
            case R.id.ada_driver_card_iv:
                curPhoto = R.id.ada_driver_card_iv;
                choosePhoto();
                break;
            case R.id.ada_drive_card_iv:
                curPhoto = R.id.ada_drive_card_iv;
                choosePhoto();
                break;
            case R.id.ada_drive_car_iv:
                curPhoto = R.id.ada_drive_car_iv;
                choosePhoto();
                break;
            case R.id.ada_sure_tv:

                // The checks run in a fixed order, and the first failure shows a toast and returns
                // without posting. For example, an empty name together with a bad phone shows only
                // the name message.
                if (TextUtils.isEmpty(adaNameEt.getText().toString().trim())) {
                    showToast("请输入真实姓名");
                    return;
                }
                param.setName(adaNameEt.getText().toString().trim());

                if (TextUtils.isEmpty(adaPhoneEt.getText().toString().trim())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!Validator.isValidatedPhone(adaPhoneEt.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                param.setPhone(adaPhoneEt.getText().toString().trim());

                // carId is non-empty only after a profile load or a car chosen in
                // ChooseCarActivity.
                if (StringUtils.isEmpty(carId)) {
                    showToast("请选择车长车型");
                    return;
                }

                param.setCartypeid(carId);

                // This checks param, not headPath. Only a head photo that has been loaded or
                // uploaded passes; one that was picked but not uploaded does not.
                if (TextUtils.isEmpty(param.getImgurl())) {
                    showToast("请上传本人头像");
                    return;
                }
                param.setImgurl(headPath);

                // When any of the three document photos is missing, the checks below report the
                // first missing one in the order driving licence, vehicle licence, car photo.
                if (TextUtils.isEmpty(param.getDrivingImg())||TextUtils.isEmpty(param.getLicenseImg())||StringUtils.isEmpty(param.getCarimg())) {

                    if (TextUtils.isEmpty(param.getDrivingImg())) {
                        showToast("请上传驾驶证");
                        return;
                    }

                    if (TextUtils.isEmpty(param.getLicenseImg())) {
                        showToast("请上传行驶证");
                        return;
                    }

                    if (StringUtils.isEmpty(param.getCarimg())) {
                        showToast("请上传车辆照片");
                        return;
                    }
                    param.setLicenseImg(drivePath);
                    param.setDrivingImg(driverPath);
                    param.setCarimg(carPath);
                }


                // Reached only after every check above has passed.
                requestAuth();

                break;


            case R.id.tv_car_type:
                // The chosen car comes back with request code 48 and is handled in
                // onActivityResult.
                goForResult(ChooseCarActivity.class, 48);
                break;
        }
    }

    /**
     * Bound by the generated binder like the fields at the top, even though it is declared last.
     */
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
}
