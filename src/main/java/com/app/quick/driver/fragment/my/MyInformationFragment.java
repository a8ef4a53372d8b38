/*
 * Shows the driver's profile screen and lets the driver edit it. onCreateView binds the views into
 * the fields, and initViewsAndEvents (which reads those fields) sets up the title bar and calls
 * refreshUser to fetch the current record into the head image, name, car id and phone views. Every
 * click lands in onViewClicked: some rows open activities or a password fragment, the car-type row
 * returns through onActivityResult with request code 48, and the save button sends a changed car
 * id. Both update paths go through requestInfo, which posts the change and leaves the screen on
 * success. The prompt callback onClick chooses between the camera permission request and the
 * single-picture chooser for the head image.
 */
package com.app.quick.driver.fragment.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.my.DriverAuthActivity;
import com.app.quick.driver.utils.DMPermissions;
import com.app.quick.driver.utils.FileUtils;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.UpdateUserInfoRequestObject;
import com.app.quick.joggle.driver.request.UpdateUserInfoRequestParam;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.response.LoginResponseObject;
import com.app.quick.shipper.activity.deliver.CarTypeActivity;
import com.app.quick.shipper.activity.mine.SetPayPasswordActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.PictureUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

public class MyInformationFragment extends BaseFragment implements PromptButtonListener {
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.ami_head_iv)
    ImageView amiHeadIv;
    @Bind(R.id.ami_name_tv)
    TextView amiNameTv;
    /**
     * Despite the id, this field is an EditText. It is the only value the save button reads back
     * and sends.
     */
    @Bind(R.id.ami_carid_tv)
    EditText amiCaridEt;
    @Bind(R.id.ami_phone_tv)
    TextView amiPhoneTv;
    @Bind(R.id.ami_rz_tv)
    TextView amiRzTv;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;

    /**
     * 实例化一个fragment
     **/
    public static MyInformationFragment newInstance() {
        MyInformationFragment fragment = new MyInformationFragment();
        return fragment;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_my_information_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because the finder searches inside the returned
        // view. The fields stay null until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown so the fragment drops its
        // references to the old view hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        // The right title slot is reused as the save button, which onViewClicked handles under
        // R.id.title_right.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("保存");
        titleTvMessage.setText("我的");
        refreshUser();
    }

    /**
     * Loads the profile for the user id held by MyApplication and copies it into the views. The
     * loading indicator is hidden on both success and error, so it is not left showing.
     */
    private void refreshUser() {
        showLoading();
        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        requestObject.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(LoginResponseObject result) {
                hideLoading();
                GlideUtils.showImg(amiHeadIv, result.getRecord().getImgurl());
                // Concatenating with "" turns any value type into a String, and a null value shows
                // as the text "null". The same pattern covers the car id and phone.
                amiNameTv.setText(result.getRecord().getName() + "");
                amiCaridEt.setText(result.getRecord().getCarId() + "");
                amiPhoneTv.setText(result.getRecord().getPhone() + "");
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * Decides by the pressed button's text. The button labelled 拍照 requests permissions through
     * DMPermissions with request code 10083, and any other button opens the single-picture
     * chooser.
     */
    @Override
    public void onClick(PromptButton promptButton) {
        if ("拍照".equals(promptButton.getText())) {
            new DMPermissions(getActivity()).requestVideo(10083);
        } else {
            PictureUtils.chooseSinglePic(getActivity());
        }
    }

    @Override
    protected boolean isInitPhotoChooseHere() {
        return true;
    }

    /**
     * Holds the picked head image path after FileUtils.imgYS has processed it. It is only assigned
     * in onActivityResult.
     */
    private String headPath;

    /**
     * 选中头像回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out changes neither the picture nor
        // the car type.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. A null or empty list leaves headPath
                    // and the image unchanged.
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // Uses the compressed file when the selector produced one and otherwise
                        // the original path.
                        if (media.isCompressed()) {
                            headPath = media.getCompressPath();
                        } else {
                            headPath = media.getPath();
                        }
                        headPath = FileUtils.imgYS(headPath);
                        GlideUtils.concerImg(amiHeadIv, headPath);
                    }
                    break;
                // 48 matches the request code passed to startActivityForResult for the car-type
                // row. The returned "length" and "type" extras are joined with a space, so length
                // "4.2" and type "van" give "4.2 van".
                case 48:
                    UpdateUserInfoRequestParam param = new UpdateUserInfoRequestParam();
                    param.setCarLongType(data.getStringExtra("length") + " " + data.getStringExtra("type"));
                    requestInfo(param);
                    break;
            }
        }
    }

    /**
     * Posts a partial profile update built from whichever fields the caller set: the car id from
     * the save button, or the car length and type from the car-type result. On success it shows a
     * toast and calls goBackFragment; on error it shows the server message.
     */
    protected void requestInfo(UpdateUserInfoRequestParam param) {
        UpdateUserInfoRequestObject requestObject = new UpdateUserInfoRequestObject();
        requestObject.setParam(param);
        showLoading();
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1003", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject result) {
                hideLoading();
                showToast("修改成功");
                goBackFragment();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * Single entry point for every clickable view bound in this fragment. A fresh extras bundle is
     * created on each click and filled only by the branches that navigate with it.
     */
    @OnClick({R.id.ami_cartype_ll, R.id.actionbar_back, R.id.title_right,
            R.id.ami_head_iv, R.id.ami_account_safe_ll, R.id.ami_head_ll, R.id.ami_name_ll,
            R.id.ami_carid_ll, R.id.ami_update_pw_ll, R.id.ami_phone_ll, R.id.ami_rz_ll})
    public void onViewClicked(View view) {
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.ami_cartype_ll:
                // Request code 48 is what onActivityResult matches to read back the chosen car
                // type.
                startActivityForResult(new Intent(getActivity(), CarTypeActivity.class), 48);
                break;
            case R.id.title_right:
                String carId = amiCaridEt.getText().toString().trim();
                UpdateUserInfoRequestParam param = new UpdateUserInfoRequestParam();
                // Nothing is sent when the field is empty or equals the car id cached in
                // MyApplication. For example, with "A123" cached, typing " A123 " trims to the
                // same value and only the not-modified toast appears.
                if (TextUtils.isEmpty(carId) || carId.equals(MyApplication.getUserInfo().getCarId())) {
                    showToast("您未修改信息");
                } else {
                    param.setCarId(carId);
                    requestInfo(param);
                }

                break;
            // DriverAuthActivity serves several rows, and the "type" extra selects which: 2 for
            // the head row, 0 for name, 1 for phone and 3 for ami_rz_ll.
            case R.id.ami_head_ll:
                extras.putInt("type", 2);
                go(DriverAuthActivity.class, extras);
                break;
            case R.id.ami_name_ll:
                extras.putInt("type", 0);
                go(DriverAuthActivity.class, extras);
                break;

            case R.id.ami_account_safe_ll:
                extras.putInt("type", 1);
                go(SetPayPasswordActivity.class, extras);
                break;
            case R.id.ami_update_pw_ll:
                extras.putInt("type", 0);
                // The password screen is pushed as a fragment rather than an activity, with type 0
                // and the tag "UpdatePassWordFragment".
                UpdatePassWordFragment fragment = new UpdatePassWordFragment();
                fragment.setArguments(extras);
                goFragment(MyInformationFragment.this, fragment, "UpdatePassWordFragment");
                break;
            case R.id.ami_phone_ll:
                extras.putInt("type", 1);
                go(DriverAuthActivity.class, extras);
                break;
            case R.id.ami_rz_ll:
                extras.putInt("type", 3);
                go(DriverAuthActivity.class, extras);
                break;
        }
    }

    /**
     * Fetches the user record and, on success, persists it through SaveObjectTool and stores it as
     * both user and userInfo in MyApplication. Later reads of MyApplication.getUserInfo, as in
     * refreshUser and the save check, then see the new values.
     */
    protected void requestInfos() {
        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        requestObject.setParam(new UserInfoRequestParam(MyApplication.getUserInfo().getUserId()));
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1052", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject result) {
                hideLoading();
                SaveObjectTool.saveObject(result.getRecord());
                MyApplication.setUserInfo(result.getRecord());
                MyApplication.setUser(result.getRecord());
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
