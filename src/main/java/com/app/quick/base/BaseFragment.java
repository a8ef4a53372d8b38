package com.app.quick.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.quick.R;
import com.app.quick.http.HttpTool;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Base of every fragment: inflates and binds getContentViewLayout(), then calls initViewsAndEvents()
 * once the view is created. Pushed fragments go into the activity's R.id.main container.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    /**
     * getArguments(), may be null
     */
    protected Bundle bundle;

    protected HttpTool httpTool;

    /**
     * 选择图片弹框 (only when isInitPhotoChooseHere())
     */
    protected PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpTool = HttpTool.newInstance(getActivity());
        bundle = getArguments();
        if (bundle != null) {
            getExtraArguments(bundle);
        }
        if (isInitPhotoChooseHere()) {
            promptDialog = new PromptDialog(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewLayout(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initViewsAndEvents();
    }

    @Override
    public void onDestroyView() {
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    protected abstract int getContentViewLayout();

    protected abstract void initViewsAndEvents();

    /**
     * Gets the fragment arguments (only called when there are some).
     */
    protected void getExtraArguments(Bundle bundle) {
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

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void go(Class<?> clazz) {
        go(clazz, null);
    }

    protected void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Started from the fragment, so the result comes to this fragment's onActivityResult.
     */
    protected void goForResult(Class<?> clazz, int requestCode) {
        goForResult(clazz, null, requestCode);
    }

    protected void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Hides from and shows to in the same container, as a back-stack entry named tag.
     */
    protected void goFragment(Fragment from, Fragment to, String tag) {
        getFragmentManager().beginTransaction()
                .hide(from)
                .add(R.id.main, to, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Back to the previous fragment; the first fragment of the screen closes the screen.
     */
    protected void goBackFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Leaves the pushed fragments back to the one shown before the entry named tag was added
     * (that entry is popped too).
     */
    protected void goBackTopFragment(String tag) {
        getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
