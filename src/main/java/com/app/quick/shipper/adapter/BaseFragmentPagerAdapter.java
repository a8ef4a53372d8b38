/*
 * Supplies a ViewPager with a fixed list of fragments through FragmentPagerAdapter. The page count
 * is the list size and each position returns the fragment at that index. The instantiate and
 * destroy overrides only pass through to the superclass.
 */
package com.app.quick.shipper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's list by reference, so getCount and getItem read whatever the list holds
     * at the time of the call.
     */
    private ArrayList<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
