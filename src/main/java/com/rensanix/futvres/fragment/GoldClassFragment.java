/*
 * Builds a tabbed news screen: one VpChildFragment per channel code is placed in a ViewPager, and
 * a SlidingTabLayout shows the matching titles. All setup happens in createView after
 * ButterKnife.bind, since initViewPager needs the bound pager and tab strip. initData is empty.
 */
package com.rensanix.futvres.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.TabPagerAdapter;
import com.rensanix.futvres.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GoldClassFragment extends BaseFragment {

    @Bind(R.id.goldclass_tb)
    SlidingTabLayout goldclassTb;
    @Bind(R.id.goldclass_vp)
    ViewPager goldclassVp;

    /**
     * titles and channelCodes are parallel: entry i of each belongs to the same page, so both need
     * the same length, six here.
     */
    private String[] titles = {"期货滚动", "期货评论", "机构报告", "金属资讯", "能源化工资讯", "农产品资讯"};
    private String[] channelCodes = {"qhgd", "npbb","jgbg","jszx","nyhgzx","ncpzx"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.goldclass_fragment,null);
        ButterKnife.bind(this,view);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < channelCodes.length; i++) {
            fragments.add(new VpChildFragment(channelCodes[i],false, false));
        }
        // The pages are held by the activity's support FragmentManager, not by this fragment's
        // child manager.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager, fragments, titles, "1");
        if(goldclassVp == null ){
            return;
        }
        goldclassVp.setAdapter(pagerAdapter);
        goldclassVp.setOffscreenPageLimit(0);
        // The tab strip takes its tabs from the pager's adapter, so it is linked only after
        // setAdapter.
        goldclassTb.setViewPager(goldclassVp);
    }

    @Override
    protected void initData() {

    }
}
