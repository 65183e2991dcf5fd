/*
 * Shows products as tabs, with one DRProductFragment per product, each named after its product.
 * onCreate shows the progress container, fires the product request and then builds the pager from
 * the still-empty list. When the reply with code 10086 arrives, onSuccess appends the products and
 * rebuilds the pager. On failure the retry container appears, and its button hides it and sends
 * the request again.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.adapter.TabPagerAdapter;
import com.rensanix.futvres.bean.DRProductBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.fragment.DRProductFragment;

import java.util.ArrayList;
import java.util.List;

public class DRProductActivity extends FragmentActivity implements ResponseListener{
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.dr_product_tb)
    SlidingTabLayout drProductTb;
    @Bind(R.id.dr_product_vp)
    ViewPager drProductVp;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;

    /**
     * Holds the tab titles. The initial 20-slot array is replaced on every setupPager call with
     * one sized to the product list.
     */
    private String[] titles = new String[20];

    List<DRProductBean> products = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dr_product);
        ButterKnife.bind(this);
        allProgressLl.setVisibility(View.VISIBLE);
        titleName.setText("产品");
        requestProducts();
        setupPager();
    }

    private void requestProducts() {
        ApiClient.getInstance().requestUrl(this, this, "http://api.example/app/darenfund/ip", 10086, 1, 0);
    }

    /**
     * Titles and fragments are built index by index from products, so tab i carries product i's
     * name. With an empty list both are empty and the pager gets no pages. The null check covers
     * the case where unbind has already cleared the views.
     */
    private void setupPager() {
        final List<Fragment> fragments = new ArrayList<Fragment>();
        titles = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            titles[i] = products.get(i).getName();
            fragments.add(DRProductFragment.newInstance(products.get(i)));
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, fragments, titles, "1");
        if (drProductVp == null){
            return;
        }
        drProductVp.setAdapter(adapter);
        drProductVp.setOffscreenPageLimit(0);
        drProductTb.setViewPager(drProductVp);
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                allProgressLl.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                requestProducts();
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse rsp) {
        allLoadFailRl.setVisibility(View.GONE);
        allProgressLl.setVisibility(View.GONE);
        // Both containers are hidden before the code is checked, so a reply for another code or
        // with null data still clears the progress state. The cast assumes data for 10086 is a
        // list of DRProductBean.
        if (rsp.requestCode == 10086 && rsp.data != null) {
            products.addAll((List<DRProductBean>) rsp.data);
            setupPager();
        }
    }

    @Override
    public void onFailure(ApiResponse errorRsp) {
        allLoadFailRl.setVisibility(View.VISIBLE);
        allProgressLl.setVisibility(View.GONE);
    }
}
