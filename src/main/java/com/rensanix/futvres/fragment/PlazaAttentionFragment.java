/*
 * Shows the stored attention list, read from preferences and not from the network. loadAttention
 * replaces attentionList with the stored list, gives it to the adapter and swaps in a notice when
 * it is empty; a pull-to-refresh and any event whose source is "attention_refresh" both run it
 * again. The fragment registers for events in initData and unregisters in onDestroy.
 */
package com.rensanix.futvres.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.PlazaAttentionAdapter;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:广场内频道关注
 */

public class PlazaAttentionFragment extends BaseFragment {
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;
    List<GCLTBean> attentionList = new ArrayList<>();

    PlazaAttentionAdapter adapter;

    @Override
    protected void initData() {
        allProgressLl.setVisibility(View.VISIBLE);
        loadAttention();
        // Registration follows the first load, so events start arriving only after the list is on
        // screen.
        EventBus.getDefault().register(this);
    }

    private void loadAttention() {
        //加载关注
        attentionList = PreferenceHelper.getInstance().getList(PreferenceHelper.PrefKey.GZLIST.getText(), GCLTBean.class);
        // Empty list: the failure overlay doubles as an empty notice with its text replaced.
        if (attentionList.size() == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allLoadFail.setText("暂无关注");
        } else {
            allLoadFailRl.setVisibility(View.GONE);
        }
        // The adapter must already exist here, which initRecycler ensures during createView.
        adapter.setItems(attentionList);
        allProgressLl.setVisibility(View.GONE);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    private void initRecycler() {
        vp3BottomRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlazaAttentionAdapter(attentionList);
        vp3BottomRecycler.setAdapter(adapter);
        vp3Refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                attentionList.clear();
                loadAttention();
                // The reload itself is immediate, but the header is closed only after a 2000 ms
                // delay.
                vp3Refresh.finishRefresh(2000);
            }
        });
    }

    /**
     * MAIN delivery keeps the view updates on the UI thread whatever thread posts the event;
     * events with any other source are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean refreshBean) {
        if (refreshBean.getSource().equals("attention_refresh")) {
            attentionList.clear();
            loadAttention();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
