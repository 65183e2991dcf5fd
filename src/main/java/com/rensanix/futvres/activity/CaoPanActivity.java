/*
 * Hosts two tabs in a ViewPager driven by a SlidingTabLayout. The first fragment receives the
 * MnBean passed under the "code" extra, and the second is created with an empty argument. onCreate
 * reads the extra before setupTabs, so the first tab gets whatever bean the caller sent, or null
 * if none was sent.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.TabPagerAdapter;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.fragment.HoldSettleTabFragment;
import com.rensanix.futvres.fragment.MnFragment2;

import java.util.ArrayList;
import java.util.List;

public class CaoPanActivity extends FragmentActivity {
    private final String[] titles = {"模拟下单", "模拟持仓"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private MnBean mnBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cao_pan);
        mnBean= (MnBean) getIntent().getSerializableExtra("code");
        findViewById(R.id.bt_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupTabs();
    }

    /**
     * Both lists are cleared first, so a repeated call rebuilds two tabs instead of stacking four.
     * Fragment order must match the titles array: index 0 is the order tab and index 1 the
     * holdings tab.
     */
    private void setupTabs() {
        fragments.clear();
        titleList.clear();
        SlidingTabLayout stl = findViewById(R.id.stl);
        ViewPager pager = findViewById(R.id.vp);
        fragments.add(MnFragment2.newInstance(mnBean));
        fragments.add(HoldSettleTabFragment.newInstance(""));
        for(int i = 0; i < titles.length; i++) {
            titleList.add(titles[i]);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles, "");
        pager.setAdapter(pagerAdapter);
        stl.setViewPager(pager);
    }
}
