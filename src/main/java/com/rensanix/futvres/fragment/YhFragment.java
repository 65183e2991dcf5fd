/*
 * Builds a sliding tab bar over a ViewPager, with one child page for each title. createView
 * inflates the layout, binds the views with ButterKnife and then builds the pager, and initData
 * does nothing.
 */
package com.rensanix.futvres.fragment;

import android.content.Context;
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

public class YhFragment extends BaseFragment{

    @Bind(R.id.find_tb)
    SlidingTabLayout find_tb;
    @Bind(R.id.find_vp)
    ViewPager find_vp;
    private String[] titles={"美联储","中国央行","欧洲央行","英国央行","瑞士央行","日本央行","澳洲联邦银行"};
    /**
     * Each entry is paired by index with a title. The loop runs over titles.length, so this array
     * must be at least as long as titles, or the loop throws.
     */
    private String[] tabPageIds={"383","381","387","385","389","395","391"};
    Context context;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find,null);
        ButterKnife.bind(this,view);
        context = getActivity();
        initViewPager();
       return view;
    }
    private void initViewPager() {
        List<Fragment>list=new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
                list.add(new VpChildFragment3(tabPageIds[i]));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentManager manager = getChildFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(manager,list, titles,"1");
        // This check comes after the page fragments and the adapter are built. If binding left
        // find_vp null, the method returns with no pages or tabs attached.
        if (find_vp==null)return;
        find_vp.setAdapter(adapter);
        // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages are still
        // kept in memory.
        find_vp.setOffscreenPageLimit(0);
        find_tb.setViewPager(find_vp);
    }
    @Override
    protected void initData() {

    }
}
