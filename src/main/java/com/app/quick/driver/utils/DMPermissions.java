/*
 * Requests runtime permissions for generic, photo and video features. On API 23 and above the
 * requests go through RxPermissions. Below that, no runtime prompt exists, so the hardware is
 * probed with CommonUtil.checekCamera and checkRecorderPermission instead. All three paths end in
 * either a posted PermissionsEvent or the shared denial dialog. The dialog is built on the first
 * denial and reused afterwards, with only its message changing.
 */
package com.app.quick.driver.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.quick.R;
import com.app.quick.model.PermissionsEvent;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for runtime permissions on behalf of an activity. A grant passes a PermissionsEvent to
 * EventBus.getDefault().post; a denial shows a dialog that offers to open the permission settings.
 */
public class DMPermissions {
    /**
     * The activity is held weakly so this helper does not keep it alive after it is gone.
     */
    private WeakReference<Activity> mActivity;
    private RxPermissions rxPermissions;
    /**
     * Created lazily by showinfoDialog and reused for every later denial.
     */
    private Dialog infoDialog;

    public DMPermissions(Activity mActivity) {
        this.mActivity = new WeakReference(mActivity);
        // RxPermissions is bound to the activity given here, so each DMPermissions instance is
        // tied to that one activity.
        rxPermissions = new RxPermissions(mActivity);
    }

    /**
     * Requests all the given permissions in one call. The single Boolean in onNext decides between
     * posting PermissionsEvent(0) and showing the generic settings prompt.
     */
    public void request(String ...permissions){
        rxPermissions.request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // 用户已经同意该权限
                    EventBus.getDefault().post(new PermissionsEvent(0));
                } else {
                    // 用户拒绝了该权限
                    showinfoDialog("应用需要权限才能开启该功能，是否去开启该权限？");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void requestPhoto() {
        // Runtime permissions exist only from API 23. On earlier systems the camera is probed
        // directly instead.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // 用户已经同意该权限
                                EventBus.getDefault().post(new PermissionsEvent(0));
                            } else {
                                // 用户拒绝了该权限
                                showinfoDialog("拍照需要相机权限，是否去开启该权限？");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            if (CommonUtil.checekCamera()) {
                EventBus.getDefault().post(new PermissionsEvent(0));
            } else {
                showinfoDialog("拍照需要相机权限，是否去开启该权限？");
            }
        }
    }

    /**
     * type is passed unchanged into the posted PermissionsEvent, so the subscriber can tell which
     * video action was granted. The photo and generic requests always post 0.
     */
    public void requestVideo(final int type) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            // Audio, camera and storage are requested together, and one Boolean chooses the
            // branch. So the denial message names both camera and recording.
            rxPermissions
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // 用户已经同意该权限
                                EventBus.getDefault().post(new PermissionsEvent(type));
                            } else {
                                // 用户拒绝了该权限
                                showinfoDialog("视频需要相机跟录音权限，是否去开启该权限？");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Below API 23 both probes run, and the event is posted only when both pass. Otherwise
            // the message names whichever one failed. Example: the camera works but the recorder
            // fails, so the recording-only message is shown.
            if (CommonUtil.checekCamera()) {
                if (CommonUtil.checkRecorderPermission()) {
                    EventBus.getDefault().post(new PermissionsEvent(type));
                } else {
                    showinfoDialog("视频需要录音权限，是否去开启该权限？");
                }
            } else {
                if (CommonUtil.checkRecorderPermission()) {
                    showinfoDialog("视频需要相机权限，是否去开启该权限？");
                } else {
                    showinfoDialog("视频需要相机跟录音权限，是否去开启该权限？");
                }
            }
        }
    }

    private void showinfoDialog(String info) {
        TextView content;
        // The first call inflates the layout, sets the fixed button labels and wires both buttons.
        // Later calls only look up the content view again and replace its text.
        if (infoDialog == null) {
            infoDialog = new Dialog(mActivity.get(), R.style.NoTitleDialogStyle);
            infoDialog.setContentView(R.layout.dialog_edit_info);
            // Touching outside does not close the dialog, so the user has to pick one of the two
            // buttons.
            infoDialog.setCanceledOnTouchOutside(false);


            TextView tv = (TextView) infoDialog.findViewById(R.id.cancel_tv);
            tv.setText("不了");
            content = (TextView) infoDialog.findViewById(R.id.content_tv);
            TextView goSetting = (TextView) infoDialog.findViewById(R.id.go_tv);
            goSetting.setText("现在去");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    infoDialog.dismiss();
                }
            });

            goSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before leaving for settings, so it is no longer
                    // showing when the user returns.
                    infoDialog.dismiss();
                    CommonUtil.gotoPermissionSettings(mActivity.get());
                }
            });
        } else {
            content = (TextView) infoDialog.findViewById(R.id.content_tv);
        }
        content.setText(info);
        infoDialog.show();
    }
}
