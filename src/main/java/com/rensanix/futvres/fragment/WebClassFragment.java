/*
 * Shows a fixed menu of seven lesson entries and loads no data. A tap on an entry opens
 * AdvOpenActivity with that entry's page address and title. createView inflates the layout and
 * binds the click handler, and startAdvActivity builds the intent shared by every entry.
 */
package com.rensanix.futvres.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.base.BaseFragment;

public class WebClassFragment extends BaseFragment {

    /**
     * Empty because the entries and their targets are all fixed in onViewClicked.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.web_class_fragment, null);
        // Binding attaches onViewClicked to the seven entries; without it, taps do nothing.
        ButterKnife.bind(this, view);


        return view;
    }



    @OnClick({R.id.web_class_1, R.id.web_class_2, R.id.web_class_3, R.id.web_class_4, R.id.web_class_5, R.id.web_class_6, R.id.web_class_7})
    public void onViewClicked(View view) {
        // Ids outside the seven fall through the switch and open nothing.
        switch (view.getId()) {
            case R.id.web_class_1:
                startAdvActivity("http://m.lessons.example/m/newpages/college-detail-1.html","新手入门");
                break;
            case R.id.web_class_2:
                startAdvActivity("http://m.lessons.example/m/newpages/college-detail-2.html","K线基础图解");
                break;
            case R.id.web_class_3:
                startAdvActivity("http://m.lessons.example/m/newpages/college-detail-3.html","K线经典图解");
                break;
            case R.id.web_class_4:
                startAdvActivity("http://m.lessons.example/m/newpages/college-detail-4.html","高手进阶");
                break;
            case R.id.web_class_5:
                startAdvActivity("http://m.lessons.example/m/newpages/college-detail-5.html","交易技巧");
                break;
            case R.id.web_class_6:
                startAdvActivity("http://m.lessons.example/m/newpages/college-detail-6.html","实战心理");
                break;
            case R.id.web_class_7:
                startAdvActivity("http://m.lessons.example/m/newpages/college-detail-7.html","大师推荐");
                break;
        }
    }

    /**
     * Puts the title under "Content", the address under "adv_url" and the fixed value "5" under
     * "type", then starts the activity from the fragment's host.
     */
    private void startAdvActivity(String url,String title) {
        startActivity(new Intent(getActivity(), AdvOpenActivity.class)
                .putExtra("Content", title)
                .putExtra("type", "5")
                .putExtra("adv_url", url));
    }
}
