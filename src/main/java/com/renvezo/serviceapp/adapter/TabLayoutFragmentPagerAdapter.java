/*
 * Pairs tab titles with fragments by index. setFragments replaces both lists together and then
 * notifies the pager.
 */
package com.renvezo.serviceapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages for a TabLayout: page i shows fragments[i] under the tab titles[i].
 */
public class TabLayoutFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    public TabLayoutFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists are kept as given. titles needs at least as many entries as fragments, because
     * getCount follows fragments while getPageTitle indexes titles with the same position.
     */
    public void setFragments(List<String> titles, List<Fragment> fragments) {
        mTitles = titles;
        mFragments = fragments;
        notifyDataSetChanged();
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
        return mTitles.get(position);
    }
}
