/*
 * Shared screen base. onCreate registers the screen with BaseAppManager, makes an HttpTool and
 * creates the optional photo dialog and EventBus subscription chosen by the isXxxHere hooks.
 * onDestroy undoes the registration and subscription and dismisses the loading dialog. Subclasses
 * also get a lazily built loading dialog, toasts, navigation helpers, an OSS uploader factory and
 * a request that refills the shared data dictionary.
 */
package com.app.quick.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.quick.R;
import com.app.quick.driver.utils.FragmentBackHandler;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.oss.OSSUploadFile;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Base of every screen: reads the extras, sets the layout, binds the views, then calls
 * initViewsAndEvents().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Made in onCreate before getBundleExtras, so it can be used from the extras hook onward.
     */
    protected HttpTool httpTool;

    /**
     * 选择图片弹框 (only when isInitPhotoChooseHere())
     */
    protected PromptDialog promptDialog;

    /**
     * 加载框, created by the first showLoading()
     */
    protected Dialog loadingPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so BaseAppManager.clear() can finish this screen even while it is still
        // being set up; onDestroy removes it again.
        BaseAppManager.getInstance().addActivity(this);
        httpTool = HttpTool.newInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // getBundleExtras has already run, so views are not available there. Code that touches
        // views belongs in initViewsAndEvents.
        setContentView(getContentViewLayoutID());
        // Must follow setContentView, because ButterKnife looks the annotated views up in the
        // layout just set.
        ButterKnife.bind(this);
        if (isInitPhotoChooseHere()) {
            promptDialog = new PromptDialog(this);
        }
        if (isBindEventBusHere()) {
            // Registered before initViewsAndEvents so events posted during setup are received.
            // onDestroy reads the same hook to unregister, so its value must not change over the
            // screen's life.
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses the loading dialog before the window goes away; a dialog still shown when its
        // activity is destroyed leaks its window.
        hideLoading();
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * Gets the extras of the starting intent (only called when there are some).
     */
    protected void getBundleExtras(Bundle extras) {
    }

    protected boolean isImmersionBarEnabled() {
        return false;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected boolean isInitPhotoChooseHere() {
        return false;
    }

    /**
     * Offers the back key to a shown fragment that implements FragmentBackHandler first.
     */
    @Override
    public void onBackPressed() {
        // Only visible fragments get the key. The first whose handler returns true consumes it;
        // otherwise the activity's normal back handling runs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentBackHandler && fragment.isVisible()
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    protected void setCustomTitle(String title) {
        View titleView = findViewById(R.id.title_tv_message);
        // Layouts without a TextView with id title_tv_message fall back to the window title.
        // findViewById gives null there, and null is not an instance of TextView.
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        } else {
            setTitle(title);
        }
    }

    public void showLoading() {
        // The dialog is built once and reused; later calls only show it again.
        if (loadingPop == null) {
            loadingPop = new Dialog(this);
            loadingPop.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingPop.setContentView(new ProgressBar(this));
            loadingPop.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog on a finishing activity can throw. The isShowing check makes repeated
        // calls harmless, so overlapping loads share one dialog.
        if (!isFinishing() && !loadingPop.isShowing()) {
            loadingPop.show();
        }
    }

    public void hideLoading() {
        // Does nothing when showLoading was never called or the dialog is already hidden, so it
        // can run from onDestroy and from every callback.
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void go(Class<?> clazz) {
        go(clazz, null);
    }

    protected void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void goForResult(Class<?> clazz, int requestCode) {
        goForResult(clazz, null, requestCode);
    }

    protected void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected OSSUploadFile getOssInstence() {
        // Returns a new uploader on each call, bound to this activity.
        return new OSSUploadFile(this);
    }

    /**
     * 获取数据字典 (c=1018) into MyApplication.getDataIndex()
     */
    protected void requestDicDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject object) {
                hideLoading();
                // Cleared before filling, so the dictionary holds only this answer's entries. On
                // error the old entries stay untouched.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam entry : object.getDataList()) {
                    MyApplication.getDataIndex().put(entry.getName(), entry.getContent());
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // Both callbacks hide the loading dialog started at the top, so it does not stay
                // up after the request ends.
                hideLoading();
                showToast(msg);
            }
        });
    }
}
