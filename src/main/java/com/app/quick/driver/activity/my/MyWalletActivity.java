/*
 * Hosts one of five fragments, chosen by the integer extra "type": 1 is the wallet, 2 the order
 * list, 3 feedback, 4 settings and 5 JuBaoFragment. Whichever fragment is chosen is saved and
 * restored under the single key "MyWalletFragment" and placed into the main container in onCreate.
 * onCreate reads type after super.onCreate returns, so the extra must already have been read by
 * then.
 */
package com.app.quick.driver.activity.my;

import android.os.Bundle;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.BaseFragment;
import com.app.quick.driver.fragment.my.FeedBackFragment;
import com.app.quick.driver.fragment.my.JuBaoFragment;
import com.app.quick.driver.fragment.my.MyOrderListFragment;
import com.app.quick.driver.fragment.my.MySettingFragment;
import com.app.quick.driver.fragment.my.MyWalletFragment;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity {
    /**
     * Typed as BaseFragment so that it can hold any of the five fragment types.
     */
    private BaseFragment mMyWalletFragment;
    private int type = -1;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // -1 is used when the extra is absent, and it matches none of the five branches.
        type = bundle.getInt("type", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        requestDicDataIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    //保存Frgment状态
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // One key serves all five fragment types, because only one of them is ever hosted.
        getSupportFragmentManager().putFragment(outState, "MyWalletFragment", mMyWalletFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (type == 1) {
            if (savedInstanceState != null) {
                // On recreation, the cast in each branch assumes the saved fragment has the same
                // type, so the same type extra must come back with the restored state.
                mMyWalletFragment = (MyWalletFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                mMyWalletFragment = MyWalletFragment.newInstance();
            }
        }

        if (type == 2) {
            if (savedInstanceState != null) {
                mMyWalletFragment = (MyOrderListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                mMyWalletFragment = MyOrderListFragment.newInstance();
            }
        }
        if (type == 3) {
            if (savedInstanceState != null) {
                mMyWalletFragment = (FeedBackFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                mMyWalletFragment = FeedBackFragment.newInstance();
            }
        }

        if (type == 4) {
            if (savedInstanceState != null) {
                mMyWalletFragment = (MySettingFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                mMyWalletFragment = MySettingFragment.newInstance();
            }
        }
        if (type == 5) {
            if (savedInstanceState != null) {
                mMyWalletFragment = (JuBaoFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                mMyWalletFragment = JuBaoFragment.newInstance();
            }
        }
        // If type is none of 1 to 5, no branch assigns mMyWalletFragment, so replace receives
        // null.
        getSupportFragmentManager().beginTransaction().replace(R.id.main, mMyWalletFragment).commit();


    }


}
