/*
 * Lets a driver pick a photo of the loaded cargo, uploads it to OSS storage, and then submits the
 * order with status "2" and the uploaded file path. headPath carries the state between steps:
 * onActivityResult sets it to the local file, uploadHead replaces it with the remote path on
 * success or empties it on failure, and the delete label empties it. The upload button only checks
 * that headPath is non-empty before posting, and on success notifies subscribers through EventBus
 * and closes the screen.
 */
package com.app.quick.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.EditOrderRequestObject;
import com.app.quick.joggle.driver.request.EditOrderRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.model.OrderEvent;
import com.app.quick.oss.OSSFileBean;
import com.app.quick.oss.OSSFileResultBean;
import com.app.quick.oss.OSSUploadFile;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.PictureUtils;
import com.app.quick.utils.image.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:司机拍照
 */
public class OrderTakePhotoActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_take_photo;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // recordId comes from the launching intent's extras and becomes the order id in the submit
        // request; if the key is missing, getString returns null and that null is sent.
        recordId = extras.getString("recordId");
    }

    @Override
    protected void initViewsAndEvents() {
        requestDicDataIndex();
    }

    @Bind(R.id.image_car)
    ImageView imageCar;

    @Bind(R.id.tv_delete)
    TextView tvDelete;

    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills imageCar and tvDelete and wires the three click handlers through the generated
        // ViewBinder; those fields stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_order_upload, R.id.image_car, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_upload:
                // A photo never picked, one deleted, and one whose upload failed all leave
                // headPath empty, so each of them is caught here.
                if (StringUtils.isEmpty(headPath)) {
                    showToast("请上传货物装车照片");
                    return;
                }
                showLoading();
                EditOrderRequestParam editOrderRequestParam = new EditOrderRequestParam();
                editOrderRequestParam.setOrderId(recordId);
                editOrderRequestParam.setStatus("2");
                editOrderRequestParam.setOrderimg(headPath);
                EditOrderRequestObject requestObject = new EditOrderRequestObject();
                requestObject.setParam(editOrderRequestParam);
                httpTool.post(requestObject, "http://203.0.113.10:80/app_driver_interface/do?c=1066", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject responseObject) {
                        hideLoading();
                        // Subscribers receive OrderEvent(0) before this screen closes.
                        EventBus.getDefault().post(new OrderEvent(0));
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg, String errorCode) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
                break;
            case R.id.image_car:
                // The picked photo is expected back in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.tv_delete:
                // Only local state is reset here: the placeholder image comes back and the delete
                // label is hidden.
                headPath = "";
                GlideUtils.concerImg(imageCar, R.drawable.icon_upload_carcard);
                tvDelete.setVisibility(View.GONE);
                break;
        }
    }

    String headPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and only the first selected item is
        // used even if several come back.
        if (RESULT_OK == resultCode) {
            if (PictureConfig.CHOOSE_REQUEST == requestCode) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (localMedia != null && localMedia.size() > 0) {
                    LocalMedia media = localMedia.get(0);
                    // The compressed file is preferred when the picker produced one.
                    if (media.isCompressed()) {
                        headPath = media.getCompressPath();
                    } else {
                        headPath = media.getPath();
                    }
                    showLoading();
                    uploadHead();
                }
            }
        }
    }

    private void uploadHead() {
        // The upload runs on a new thread so this method returns at once; the loading view shown
        // by the caller stays up until a callback hides it.
        new Thread(() -> {
            OSSFileBean fileBean = new OSSFileBean();
            fileBean.setFile(new File(headPath));
            // The second argument is the value stored under USER_IMG in MyApplication's data
            // index.
            getOssInstence().upload(fileBean, MyApplication.getDataIndex().get("USER_IMG"), new OSSUploadFile.OSSResultCallback() {
                @Override
                public void onSuccess(LinkedList<OSSFileResultBean> fileResultBeans) {
                    hideLoading();
                    // The preview loads from the local path before headPath is overwritten with
                    // the remote path returned by the upload; swapping these two lines would load
                    // the remote path instead.
                    GlideUtils.showImg(imageCar, headPath);
                    headPath = fileResultBeans.get(0).getFilePath();
                    tvDelete.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(String error) {
                    hideLoading();
                    // The preview was never updated on this path, so the placeholder still shows
                    // and the upload button will ask for a photo again.
                    headPath = "";
                    showToast(error);
                }
            });
        }).start();
    }
}
