/*
 * Shows a pull-to-refresh list of MnBean market entries fetched with request code 10076. onCreate
 * binds the views, sets up the list and refresh layout, then calls loadData. The reply comes back
 * to onSuccess or onFailure, which switch between the progress bar, the failure layout and the
 * list and end any running refresh. Tapping the failure view retries the same request, and leaving
 * the screen posts a refresh event on EventBus.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.adapter.ZxHqAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.bean.RefreshBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ZxHqActivity extends BaseActivity implements ResponseListener{
    Context context;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;

    /**
     * Backing list handed to the adapter; each successful reply replaces its whole content rather
     * than appending to it.
     */
    List<MnBean> items=new ArrayList<>();
    ZxHqAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        context=this;
        initViews();
        loadData();
    }

    private void initViews() {
        titleName.setText("添加自选");
        liveRecycle.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ZxHqAdapter(context);
        liveRecycle.setAdapter(adapter);
        // Only pull-down refresh is active; it reruns loadData, and the reply ends the refresh in
        // onSuccess or onFailure.
        liveRefresh.setEnableLoadMore(false);
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Request code 10076 comes back in the response and is the only code onSuccess acts on.
        ApiClient.getInstance().requestUrl(context, this,
                "http://api.example/api/market/whcjhq",//添加自选行情
                10076, 2, 0);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The failure layout is hidden for any reply, but the progress bar and refresh indicator
        // are reset only when the reply has code 10076 and non-null data.
        allLoadFailRl.setVisibility(View.GONE);
        if (response.requestCode == 10076 && response.data!=null) {
            // Unchecked cast: the data is taken to be a List of MnBean.
            List<MnBean> mnBeen = (List<MnBean>) response.data;
            items.clear();
            items.addAll(mnBeen);
            adapter.setData(items);
            allProgress.setVisibility(View.GONE);
            liveRefresh.finishRefresh();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        allProgress.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.VISIBLE);
        liveRefresh.finishRefresh();
    }

    @OnClick({R.id.all_load_fail, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry puts the screen back in its loading state before sending the new request.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a RefreshBean tagged hqRefresh on the default EventBus each time this screen is
        // destroyed, for any subscriber to that event.
        EventBus.getDefault().post(new RefreshBean("hqRefresh"));
    }
}
