/*
 * Lets the user pick a head photo and an ID photo, upload each one, and return the results to the
 * screen that started it. Each row click opens a single-image picker and records in imageType
 * which slot it is for. The picked file path then goes to object storage. If the app-wide data
 * index is still empty, the index is fetched first, because it supplies the USER_IMG upload
 * target. A successful upload swaps the slot's path for the remote file path, keeps the local path
 * for display, and blocks a second pick for that slot. Tapping the title button returns all four
 * values with RESULT_OK.
 */
package com.app.quick.shipper.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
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

/**
 * 上传头像
 */
public class UpdateHeadActivity extends BaseActivity {

    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.text_head)
    TextView textHead;
    @Bind(R.id.text_id)
    TextView textId;
    @Bind(R.id.image_id)
    ImageView imageId;
    @Bind(R.id.update_head)
    RelativeLayout update_head;
    @Bind(R.id.update_id)
    RelativeLayout update_id;
    /**
     * headImage and idImage are what the image views display. headPath and idPath are what the
     * caller receives: a local file path after picking, then the remote path once the upload
     * succeeds.
     */
    private String idImage, headImage;
    private String headPath, idPath;

    /**
     * Each slot starts at 1, which allows picking. A successful upload sets it to 2, and later
     * taps only show a toast.
     */
    private int chooseHead = 1, chooseId = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_head;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // These incoming values are also the fallback: every failure callback resets the slot's
        // path from the same launching intent extras.
        idImage = extras.getString("idImage");
        headImage = extras.getString("headImage");
        headPath = extras.getString("headPath");
        idPath = extras.getString("idPath");

    }

    @Override
    protected void initViewsAndEvents() {

        title_right.setVisibility(View.VISIBLE);
        title_right.setText("完成");

        // With no user info cached, both images are left as the layout defines them.
        if (MyApplication.getUserInfo() != null) {
            // Display order for each slot: an image passed in by the caller first, then the
            // profile URL from user info, and otherwise the placeholder with its prompt text
            // shown.
            if (StringUtils.isEmpty(headImage)) {
                if (StringUtils.isEmpty(MyApplication.getUserInfo().getImgurl())) {
                    GlideUtils.concerImg(imageHead, R.mipmap.icon_update_head);
                    textHead.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.concerImg(imageHead, R.mipmap.icon_update_head, MyApplication.getUserInfo().getImgurl());
                    textHead.setVisibility(View.GONE);
                }
            } else {
                GlideUtils.showImg(imageHead, headImage);
                textHead.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(idImage)) {
                if (StringUtils.isEmpty(MyApplication.getUserInfo().getIdcardimg())) {
                    GlideUtils.concerImg(imageId, R.mipmap.icon_update_big);
                    textId.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.concerImg(imageId, R.mipmap.icon_update_big, MyApplication.getUserInfo().getIdcardimg());
                    textId.setVisibility(View.GONE);
                }
            } else {
                GlideUtils.showImg(imageId, idImage);
                textId.setVisibility(View.GONE);
            }


        }


    }

    @OnClick({R.id.title_right, R.id.update_head, R.id.update_id})
    void update(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                // Only the head path is required; the ID path may still be empty when the result
                // is returned.
                if (TextUtils.isEmpty(headPath)) {
                    showToast("请上传本人头像");
                    return;
                }
                // The caller receives both the remote paths and the local display paths, so it can
                // show the images without another download.
                Intent intent = new Intent();
                intent.putExtra("headPath", headPath);
                intent.putExtra("idPath", idPath);

                intent.putExtra("headImage", headImage);
                intent.putExtra("idImage", idImage);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.update_head:
                if (chooseHead == 1) {
                    PictureUtils.chooseSinglePic(this);
                    // imageType is set after launching the picker, but before its result can
                    // arrive, so onActivityResult knows which slot the picked image belongs to.
                    imageType = 1;
                } else if (chooseHead == 2) {
                    showToast("请勿重复选择");
                }
                break;

            case R.id.update_id:
                if (chooseId == 1) {
                    PictureUtils.chooseSinglePic(this);
                    imageType = 2;
                } else if (chooseId == 2) {
                    showToast("请勿重复选择");
                }
                break;
        }
    }

    /**
     * 0 until a row is tapped, then 1 for the head slot or 2 for the ID slot. It stays at the last
     * value, and the data-index callbacks read it too.
     */
    private int imageType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves both paths unchanged.
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (imageType == 1) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first selected item is used; an empty selection does nothing and
                    // shows no loading.
                    LocalMedia media = selectList.get(0);
                    // A compressed copy is preferred over the original file when the picker
                    // produced one.
                    if (media.isCompressed()) {
                        //压缩后的图路径
                        headPath = media.getCompressPath();

                    } else {
                        //原图路径
                        headPath = media.getPath();

                    }
                    showLoading();
                    // The upload destination comes from the data index, so an empty index is
                    // fetched first. Its success callback then continues with the same upload.
                    if (MyApplication.getDataIndex().size() <= 0) {
                        requestDataIndex();
                    } else {
                        uploadHead();
                    }
                }

            } else if (imageType == 2) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    if (media.isCompressed()) {
                        //压缩后的图路径
                        idPath = media.getCompressPath();

                    } else {
                        //原图路径
                        idPath = media.getPath();

                    }
                    showLoading();
                    if (MyApplication.getDataIndex().size() <= 0) {
                        requestDataIndex();
                    } else {
                        uploadId();
                    }
                }
            }
        }
    }

    /**
     * 请求参数
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject dataIndexRequestObject = new DataIndexRequestObject();
        dataIndexRequestObject.setParam(param);
        httpTool.post(dataIndexRequestObject, "http://203.0.113.10:80/shipper_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject data) {
                hideLoading();
                // The shared index is cleared before refilling, so entries missing from this
                // response do not survive from an earlier load.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam item : data.getDataList()) {
                    MyApplication.getDataIndex().put(item.getName(), item.getContent());
                }
                // This resumes the upload that onActivityResult deferred, choosing the slot by the
                // imageType recorded at pick time.
                if (imageType == 1) {

                    uploadHead();
                } else if (imageType == 2) {
                    uploadId();
                }
            }

            @Override
            public void onError(String error, String errorCode) {
                hideLoading();
                showToast(error);
                // Any imageType other than 1 restores the ID path, so the picked file is dropped
                // and the caller's value comes back.
                if (imageType == 1) {
                    headPath = getIntent().getStringExtra("headPath");
                } else {
                    idPath = getIntent().getStringExtra("idPath");
                }
            }
        });
    }

    private void uploadId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSFileBean ossFileBean = new OSSFileBean();
                ossFileBean.setFile(new File(idPath));
                // The second argument is the USER_IMG entry from the data index, which is why the
                // index must be loaded before this runs.
                getOssInstence().upload(ossFileBean, MyApplication.getDataIndex().get("USER_IMG"), new OSSUploadFile.OSSResultCallback() {

                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> list) {
                        hideLoading();
                        GlideUtils.showImg(imageId, idPath);
                        // For example, picking "/sdcard/a.jpg" leaves idImage = "/sdcard/a.jpg"
                        // for display. idPath is then replaced by the first result's remote file
                        // path, and that is what the caller gets back as idPath.
                        idImage = new String(idPath);
                        textId.setVisibility(View.GONE);
                        idPath = list.get(0).getFilePath();
                        // Marks the ID slot as uploaded, so the row no longer opens the picker.
                        chooseId = 2;
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        showToast(message);
                        // The failed pick is discarded: idPath returns to whatever the caller
                        // passed in, possibly null.
                        idPath = getIntent().getStringExtra("idPath");
                    }
                });
            }
        }).start();

    }

    private void uploadHead() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSFileBean ossFileBean = new OSSFileBean();
                ossFileBean.setFile(new File(headPath));
                getOssInstence().upload(ossFileBean, MyApplication.getDataIndex().get("USER_IMG"), new OSSUploadFile.OSSResultCallback() {

                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> list) {
                        hideLoading();
                        GlideUtils.showImg(imageHead, headPath);
                        // Same order as the ID upload: the local path is copied for display before
                        // headPath is overwritten with the remote path.
                        headImage = new String(headPath);
                        textHead.setVisibility(View.GONE);
                        headPath = list.get(0).getFilePath();
                        chooseHead = 2;
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        showToast(message);
                        // Reverting headPath means that, if the caller passed no head path, the
                        // title button will again refuse to finish.
                        headPath = getIntent().getStringExtra("headPath");
                    }
                });
            }
        }).start();
    }

}
