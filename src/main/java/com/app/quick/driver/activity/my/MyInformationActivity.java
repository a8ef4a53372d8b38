/*
 * Shows MyInformationFragment in the main container of a shared one-container layout. It saves
 * that fragment instance with the activity's state and restores the same instance when the
 * activity is recreated.
 */
package com.app.quick.driver.activity.my;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.driver.fragment.my.MyInformationFragment;

/**
 * 我的信息
 */

public class MyInformationActivity extends BaseActivity {
    /**
     * This is saved and restored under the key "MyInformationFragment".
     */
    private MyInformationFragment mMyInformationFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
        // Back first pops the fragment back stack and closes the activity only when the stack is
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    //保存Frgment状态
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the restored fragment will not be found.
        getSupportFragmentManager().putFragment(outState, "MyInformationFragment", mMyInformationFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mMyInformationFragment = (MyInformationFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyInformationFragment");
        } else {
            mMyInformationFragment = MyInformationFragment.newInstance();
        }
        // Runs on every creation, including recreation, and puts the restored or new instance into
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.main, mMyInformationFragment).commit();
        ButterKnife.bind(this);
    }
}
