/*
 * Pager adapter with one fragment per desk. FragmentStatePagerAdapter saves and drops fragments
 * that move away from the current page instead of keeping them all in memory. Titles are optional,
 * but when given they must have an entry for every fragment index.
 */
package com.evtevia.pda.mdrh.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 我的应用: 每个桌面一页, 可带桌面名称
 */
public class DeskFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public DeskFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With null titles every tab is untitled; a titles list shorter than the fragments throws
        // IndexOutOfBoundsException for the extra pages.
        return mTitles == null ? null : mTitles.get(position);
    }
}
