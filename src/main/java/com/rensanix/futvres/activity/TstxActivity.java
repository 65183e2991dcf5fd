/*
 * Shows TtBean items in a two-column staggered grid loaded page by page from a fixed URL, where
 * pull-to-refresh reloads page 1 and pull-up appends. loadPage builds the URL from the shared page
 * counter and passes a mode along. onSuccess and onFailure read result.status as that mode, which
 * decides whether items are replaced or appended and which animation is stopped.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.adapter.TstxAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.TtBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TstxActivity extends BaseActivity implements ResponseListener {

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
     * Refresh resets this to 1 and load-more raises it first; an empty or failed load-more lowers
     * it again.
     */
    int page = 1;
    Context context;
    /**
     * The same list is edited in place and handed back to the adapter through setData after every
     * change.
     */
    List<TtBean> items = new ArrayList<>();
    TstxAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        context = this;
        initViews();
        loadPage(0);
    }

    private void initViews() {
        titleName.setText("图说天下");
        // Two vertical columns, so items of different heights fill the shorter column.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        liveRecycle.setLayoutManager(layoutManager);
        adapter = new TstxAdapter(liveRecycle, context);
        liveRecycle.setAdapter(adapter);
        adapter.setData(items);
        //上拉加载下拉刷新
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadPage(0);
            }
        });
        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadPage(1);
            }
        });
    }

    private void loadPage(int modes) {
        // Only the page number changes between requests; the other query values are fixed in the
        // string.
        String url = "http://news.example/api/mixed/getList?by=oeeee&channel=tstx&page=" + page;
        ApiClient.getInstance().requestUrl(context, this, url, 10074, 1, modes);

    }


    @Override
    public void onSuccess(ApiResponse result) {
        allLoadFailRl.setVisibility(View.GONE);
        allProgress.setVisibility(View.GONE);
        // With data, status 0 replaces the grid and status 1 appends. A load-more that returns an
        // empty list counts as the end and lowers page. For example, page 4 comes back empty, page
        // returns to 3, and the next pull-up asks for 4 again.
        if (result.requestCode == 10074 && result.data != null) {
            List<TtBean> data = (List<TtBean>) result.data;
            if (result.status == 0) {
                items.clear();
                items.addAll(data);
                adapter.setData(items);
                liveRefresh.finishRefresh();
            } else {
                if (data.size() == 0) {
                    page--;
                    ToastUtil.show("暂无更多数据");
                } else {
                    items.addAll(data);
                    adapter.setData(items);
                }
                liveRefresh.finishLoadMore();
            }
        } else if (result.requestCode == 10074) {
            // A refused load-more asks for the same page next time.
            if (result.status == 1) page--;
            // Both animations are stopped here, whichever mode the reply was for.
            liveRefresh.finishRefresh();
            liveRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse result) {
        // A failed refresh swaps the grid for the failure view. A failed load-more keeps the grid,
        // rolls page back and shows a toast.
        if (result.status == 0) {
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
        } else {
            page--;
            ToastUtil.show("网络有点问题，请检查后重试！");
            liveRefresh.finishLoadMore();
        }
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The retry shows the spinner, hides the failure view and reloads in refresh mode.
            case R.id.all_load_fail:
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadPage(0);
                break;
        }
    }
}
