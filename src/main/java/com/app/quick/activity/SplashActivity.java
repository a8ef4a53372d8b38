/*
 * Shows the splash screen and asks for location, storage, phone-state and camera permissions.
 * After a two-second delay it routes to the guide, the login chooser, the main screen or a role's
 * login screen. The route depends on the first-run flag that GuideActivity clears, the logged-out
 * state in MyApplication, and the saved user's type and status. The delayed task is kept in a
 * field so onDestroy can cancel it if the activity goes away before it runs.
 */
package com.app.quick.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.shipper.activity.MainActivity;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.utils.image.StringUtils;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity {

    /**
     * Created while the activity is built on the main thread, so the routing runnable also runs on
     * the main thread.
     */
    private Handler handler = new Handler();
    private Runnable mRunnable;
    private RxPermissions rxPermissions;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        rxPermissions = new RxPermissions(this);
        checkPermission();
    }

    private void checkPermission() {
        // RxPermissions emits one Boolean for the whole request, true only when every permission
        // is granted, and onNext does not check it.
        rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // a refusal goes on too: a screen that needs a permission asks for it again (DMPermissions) or does without
                goMain();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void goMain() {

        //获取sharedPreferences对象
        SharedPreferences sharedPreferences = SplashActivity.this.getSharedPreferences("save_isfirstrun", Context.MODE_PRIVATE);
        // Defaults to true when the key has never been written, so a fresh install sees the guide.
        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
        // Only the first-run flag is read now; the login state and user info are checked when the
        // runnable fires.
        mRunnable = () -> {
            if (isFirstRun) {
                go(GuideActivity.class);
                finish();
            } else {
                if (MyApplication.isLoggedOut()) {
                    go(ChooseLoginActivity.class);
                    finish();
                } else {
                    // Type "0" reaches the main screen only when the user has a name. Otherwise
                    // the session is cleared and shipper login opens.
                    if (MyApplication.getUserInfo().getType().equals("0")) {
                        if (!StringUtils.isEmpty(MyApplication.getUserInfo().getName())) {
                            go(MainActivity.class);
                            finish();
                        } else {
                            // Clears the saved object, both in-memory user fields and the saved
                            // user info, so the next login starts with no session.
                            SaveObjectTool.saveObject(null);
                            MyApplication.setUser(null);
                            MyApplication.setUserInfo(null);
                            SaveObjectTool.deleteUserInfo();

                            go(LoginActivity.class);
                            finish();
                        }
                    } else if (MyApplication.getUserInfo().getType().equals("1")) {
                        // Type "1" reaches the main screen only with check status "2". Any other
                        // status clears the session the same way and opens driver login.
                        if (MyApplication.getUserInfo().getCheckStatus().equals("2")) {
                            go(MainActivity.class);
                            finish();
                        } else {
                            SaveObjectTool.saveObject(null);
                            MyApplication.setUser(null);
                            MyApplication.setUserInfo(null);
                            SaveObjectTool.deleteUserInfo();

                            go(DriverLoginActivity.class);
                            finish();
                        }
                    }
                }
            }
        };

        // Keeps the splash visible for 2000 ms after the permission answer.
        handler.postDelayed(mRunnable, 2000);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a destroyed splash from starting another activity.
        if (mRunnable != null && handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
