/*
 * Supplies a ViewPager with a replaceable list of fragments through FragmentStatePagerAdapter.
 * setFragments first removes every fragment of the current list from the FragmentManager, runs
 * that removal at once, and only then swaps in the new list and notifies. Because getItemPosition
 * always answers POSITION_NONE, that notify rebuilds every page from the new list.
 */
package com.app.quick.shipper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class OtherFragmentAdapter extends FragmentStatePagerAdapter{
    private ArrayList<Fragment> mFragments;
    /**
     * Kept only so setFragments can remove the old fragments through its own transaction.
     */
    private FragmentManager fm;
    public OtherFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
        this.fm = fm;
    }
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
    @Override
    public int getCount() {
        return mFragments.size();
    }
    public void setFragments(ArrayList<Fragment> fragments) {
        // A null current list skips the removal step, so only the swap and notify happen.
        if(mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:mFragments){
                ft.remove(f);
            }
            ft.commit();
            // Forces the queued removal to run now, so the old fragments are gone before the pager
            // rebuilds its pages.
            fm.executePendingTransactions();
        }
        mFragments = fragments;
        notifyDataSetChanged();
    }
    @Override
    public int getItemPosition(Object object) {//让notifyDataSetChanged重建所有页面
        return POSITION_NONE;
    }
}
