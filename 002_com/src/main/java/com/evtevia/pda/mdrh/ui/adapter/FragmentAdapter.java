/*
 * Pager adapter over a fixed array of fragments, with optional tab titles. FragmentPagerAdapter
 * keeps every fragment it creates in the manager, so this adapter fits a small, fixed set of
 * pages.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager 的 Fragment 适配器, 可带页签标题
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments;
    private final String[] mTitles;

    public FragmentAdapter(FragmentManager fm, Fragment[] fragments) {
        // The two-argument form leaves titles null, so getPageTitle returns null for every page.
        this(fm, fragments, null);
    }

    public FragmentAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragments throws ArrayIndexOutOfBoundsException for the
        // extra pages.
        return mTitles == null ? null : mTitles[position];
    }
}
