/*
 * Feeds a ViewPager a fixed list of fragments and tab titles through FragmentPagerAdapter. The
 * page count and the pages come from childFragments when it is non-null, and otherwise from
 * fragments. titles is indexed by the same position, so it needs at least as many entries as there
 * are pages.
 */
package com.rensanix.futvres.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rensanix.futvres.fragment.VpChildFragment3;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<VpChildFragment3> childFragments;
    private String[] titles;


    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String tag) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        fm.beginTransaction().commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {

        if (null == childFragments)
            return fragments.get(position);
        return childFragments.get(position);
    }

    @Override
    public int getCount() {
        if (null == childFragments)
            return fragments.size();
        return childFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles[i];
    }

    /**
     * Using the position as the id means FragmentPagerAdapter tags each page by its index, so a
     * manager that already holds a fragment for an index reuses it instead of calling getItem.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
