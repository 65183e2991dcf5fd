/*
 * Shows a tab strip above a swipeable pager that holds one HqItemFragment page for each entry in
 * titles. createView inflates the layout, binds the two views and builds the pager right away.
 * initData is empty, so all setup happens when the view is created. The tab strip is linked to the
 * pager last, once the adapter is in place.
 */
package com.rensanix.futvres.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.TabPagerAdapter;
import com.rensanix.futvres.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HqFragment extends BaseFragment {
    @Bind(R.id.vp2_tb)
    TabLayout hqTb;
    @Bind(R.id.hq_vp)
    ViewPager hqVp;
    /**
     * titles and codes are parallel arrays. setupViewPager reads codes[i] for each index of
     * titles, so codes must be at least as long as titles.
     */
    private String[] titles = {"期货","外汇","原油","股指"};
    private String[] codes = {"qh","wh","yy","gz"};
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hq_f, null);
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    private void setupViewPager(){
        List<Fragment> tabFragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabFragments.add(new HqItemFragment(codes[i]));
        }
        FragmentManager fm = getChildFragmentManager();
        TabPagerAdapter myPagerAdapter= new TabPagerAdapter(fm,tabFragments,titles,"1");
        // Returns before touching either view if the pager is null, and the adapter built above is
        // then dropped.
        if (hqVp == null) {
            return;
        }
        hqVp.setAdapter(myPagerAdapter);
        hqVp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // ViewPager treats a limit below 1 as its default of 1, so one page on each side of the
        // current page is still kept alive.
        hqVp.setOffscreenPageLimit(0);
        // Runs after setAdapter so the tabs are built from the pages of the adapter just set.
        hqTb.setupWithViewPager(hqVp);
    }

    @Override
    protected void initData() {

    }
}
