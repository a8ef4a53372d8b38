/*
 * Hosts UpdatePhoneFragment in the R.id.main container and passes the integer "type" extra to it
 * as a fragment argument. On recreation it gets back the fragment saved through the fragment
 * manager instead of making a new one. Back presses pop fragment back-stack entries first, and the
 * activity finishes only when none remain.
 */
package com.app.quick.driver.activity.my;

import android.os.Bundle;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.BaseFragment;
import com.app.quick.driver.fragment.UpdatePhoneFragment;

public class UpdatePhoneActivity extends BaseActivity {
    private BaseFragment mUpdatePhoneFragment;
    /**
     * Stays -1 when getBundleExtras finds no "type" extra.
     */
    private int type=-1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main_fragment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getInt("type", -1);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back when savedInstanceState is non-null.
        getSupportFragmentManager().putFragment(outState, "UpdatePhoneFragment", mUpdatePhoneFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mUpdatePhoneFragment = (UpdatePhoneFragment) getSupportFragmentManager().getFragment(savedInstanceState, "UpdatePhoneFragment");
        } else {
            mUpdatePhoneFragment = UpdatePhoneFragment.newInstance();
        }
        // The arguments always carry type, even when it is -1.
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        mUpdatePhoneFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.main, mUpdatePhoneFragment).commit();
    }



    @Override
    protected void initViewsAndEvents() {

    }
}
