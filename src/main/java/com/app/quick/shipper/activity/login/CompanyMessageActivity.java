/*
 * Edits a company's name, short and detailed address, and an image, then returns them to the
 * calling screen as the activity result. When filling the form, values passed in as extras take
 * priority over the logged-in user's stored profile. Picking a photo starts a chain: the data
 * dictionary is loaded if the app-wide cache is empty, then the file is uploaded on a background
 * thread. On success, companyImage holds the uploaded path while companyMineImage keeps the local
 * path for display. Any failure restores companyImage to the value the screen was launched with.
 */
package com.app.quick.shipper.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * @describe: 公司信息
 */
public class CompanyMessageActivity extends BaseActivity {


    @Bind(R.id.title_right)
    TextView title_right;

    @Bind(R.id.company_name)
    EditText name;

    @Bind(R.id.company_address)
    EditText address;

    @Bind(R.id.company_address_all)
    EditText addressAll;

    @Bind(R.id.company_image)
    ImageView company_image;

    @Bind(R.id.text_upload)
    TextView textUpload;

    /**
     * Values received from the caller; any that are empty fall back to the user profile when the
     * form is filled.
     */
    private String companyName;
    private String companyAddress;
    private String companyAddressAll;
    /**
     * The path returned with the result. It is a local file right after picking, the uploaded file
     * path after a successful upload, or the launch value after a failure.
     */
    private String companyImage;
    /**
     * Local path of the last successfully uploaded picture, shown directly with showImg when the
     * screen opens.
     */
    private String companyMineImage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_company_message;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        companyMineImage = extras.getString("companyMineImage");
        companyName = extras.getString("companyName");
        companyAddress = extras.getString("companyAddress");
        companyAddressAll = extras.getString("companyAddressAll");
        companyImage = extras.getString("companyImage");
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("完成");
        // With no user info, the form stays empty even if extras were passed.
        if (MyApplication.getUserInfo() != null) {
            if (StringUtils.isEmpty(companyName)) {
                name.setText(MyApplication.getUserInfo().getCompanyName());
            } else {
                name.setText(companyName);
            }
            if (StringUtils.isEmpty(companyAddress)) {
                address.setText(MyApplication.getUserInfo().getCompanyAddr());
            } else {
                address.setText(companyAddress);
            }
            if (StringUtils.isEmpty(companyAddressAll)) {
                addressAll.setText(MyApplication.getUserInfo().getCompanyAddrDetail());
            } else {
                addressAll.setText(companyAddressAll);
            }
            // A previously uploaded local picture wins. Otherwise the profile's business image is
            // loaded over the placeholder, and the upload hint shows only when neither image
            // exists.
            if (StringUtils.isEmpty(companyMineImage)) {
                if (StringUtils.isEmpty(MyApplication.getUserInfo().getBusinessImg())) {
                    GlideUtils.concerImg(company_image, R.mipmap.icon_update_big);
                    textUpload.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.concerImg(company_image, R.mipmap.icon_update_big, MyApplication.getUserInfo().getBusinessImg());
                    textUpload.setVisibility(View.GONE);
                }
            } else {
                GlideUtils.showImg(company_image, companyMineImage);
                textUpload.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.title_right, R.id.company_photo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                // Only the detailed address is required; the name and short address may come back
                // empty.
                if (TextUtils.isEmpty(addressAll.getText().toString())) {
                    showToast("请输入公司详细地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("companyName", name.getText().toString());
                intent.putExtra("companyAddress", address.getText().toString());
                intent.putExtra("companyAddressAll", addressAll.getText().toString());
                // Both image values are returned. Passing them back in as extras later makes the
                // form show the local picture again.
                intent.putExtra("companyImage", companyImage);
                intent.putExtra("companyMineImage", companyMineImage);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.company_photo:
                //图片选择
                PictureUtils.chooseSinglePic(this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked item is used, and its compressed file is preferred when one was
        // made.
        if (Activity.RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    companyImage = media.getCompressPath();
                } else {
                    companyImage = media.getPath();
                }
                //获取数据字典
                showLoading();
                // The upload needs the USER_IMG entry of the app-wide dictionary, so an empty
                // cache is loaded first. The loading indicator shown here is hidden by the upload
                // or request callbacks.
                if (MyApplication.getDataIndex().size() <= 0) {
                    requestDataIndex();
                } else {
                    uploadImage();
                }
            }
        }
    }

    private void uploadImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSFileBean fileBean = new OSSFileBean();
                fileBean.setFile(new File(companyImage));
                getOssInstence().upload(fileBean, MyApplication.getDataIndex().get("USER_IMG"), new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> fileList) {
                        hideLoading();
                        GlideUtils.showImg(company_image, companyImage);
                        // companyMineImage must take the local path before companyImage is
                        // overwritten with the first result's remote path.
                        companyMineImage = new String(companyImage);
                        textUpload.setVisibility(View.GONE);
                        companyImage = fileList.get(0).getFilePath();
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        showToast(message);
                        // Restores the launch value so the finish action does not return the
                        // failed pick.
                        companyImage = getIntent().getStringExtra("companyImage");
                    }
                });
            }
        }).start();
    }

    /*
     * 获取数据字典
     * */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject entry) {
                hideLoading();
                // The cache is cleared before refilling, so only entries from this response
                // remain.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : entry.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
                uploadImage();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                hideLoading();
                showToast(errorMsg);
                companyImage = getIntent().getStringExtra("companyImage");
            }
        });
    }
}
