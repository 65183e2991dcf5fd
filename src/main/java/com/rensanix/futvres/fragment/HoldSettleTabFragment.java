/*
 * Hosts the holdings and settlement tabs in a segmented tab bar. The bar swaps the tab fragments
 * inside the container fl_change of the host activity. Each time the view is created, initTabs
 * removes the pair made last time from the activity's fragment manager and then builds and
 * registers a new pair.
 */
package com.rensanix.futvres.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SegmentTabLayout;
import com.rensanix.futvres.R;

import java.util.ArrayList;
import java.util.List;

public class HoldSettleTabFragment extends Fragment {

    private SegmentTabLayout tabLayout;
    private View rootView;
    /**
     * The titles are matched to tabFragments by index, so the first title belongs to HoldFragment
     * and the second to SettleFragment.
     */
    private  String[] mTitles = {"持仓","结算"};
    private ArrayList<Fragment> tabFragments =new ArrayList<>();
    private List<String> tabTitleList=new ArrayList<>();
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chi_cang, container, false);
        initTabs();
        return rootView;
    }
    private void initTabs() {
        // onCreateView can run again on the same instance: the pair added last time is removed
        // from the activity and the lists are cleared, so each pass leaves one pair of tabs.
        FragmentTransaction removal = getActivity().getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : tabFragments) {
            removal.remove(fragment);
        }
        removal.commit();
        tabFragments.clear();
        tabTitleList.clear();
        tabFragments.add(HoldFragment.newInstance(""));
        tabFragments.add(SettleFragment.newInstance(""));
        for (int i = 0; i < mTitles.length; i++) {
          tabTitleList.add(mTitles[i]);
        }
        tabLayout= rootView.findViewById(R.id.tl_4);
        // The bar receives the activity and a container id, so the tab fragments are managed by
        // the activity's fragment manager, not by this fragment's child manager. This is why
        // initTabs removes them through the activity.
        tabLayout.setTabData(mTitles, getActivity(), R.id.fl_change, tabFragments);
    }

    public static  HoldSettleTabFragment newInstance(String title){
        HoldSettleTabFragment holdSettleTabFragment =new HoldSettleTabFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        holdSettleTabFragment.setArguments(args);
        return holdSettleTabFragment;
    }

}
