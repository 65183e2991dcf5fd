/*
 * Keeps one list shared with CollectionAdapter and a page counter that every request reads.
 * reload, pull-to-refresh and retry start again at page 1 with loadType 0, while pull-up
 * increments the page and uses loadType 1. ApiClient echoes the loadType back as response.status,
 * and onSuccess and onFailure use it to choose between replacing and appending. An EventBus
 * subscription, registered in onCreate and removed in onDestroy, triggers a reload on
 * "RefreshCollectionClass".
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.CollectionAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.CollectionBean;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites, paged: pull to reload, pull up for the next page. Reloads when a detail
 * screen changed a favourite.
 */
public class MyCollection extends BaseActivity implements ResponseListener {
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final List<CollectionBean> collections = new ArrayList<>();
    private CollectionAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View progress;
    private View loadFail;
    /**
     * The page last requested. It is stepped back by one when a next-page request fails or comes
     * back empty.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ((TextView) findViewById(R.id.title_name)).setText("我的收藏");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        progress = findViewById(R.id.all_progress);
        loadFail = findViewById(R.id.all_load_fail_rl);
        findViewById(R.id.all_load_fail).setOnClickListener(v -> {
            // Hiding the failure view before reloading keeps it from covering the progress
            // indicator and the list.
            loadFail.setVisibility(View.GONE);
            reload();
        });
        RecyclerView recycler = findViewById(R.id.live_recycle);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter(this, collections);
        recycler.setAdapter(adapter);
        refreshLayout = findViewById(R.id.live_refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                requestList(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                requestList(1);
            }
        });
        EventBus.getDefault().register(this);
        // Only the first load and reload show the full-screen progress; pull-to-refresh relies on
        // the refresh header.
        reload();
    }

    private void reload() {
        progress.setVisibility(View.VISIBLE);
        page = 1;
        requestList(0);
    }

    /** loadType 0 replaces the list, 1 appends the next page. */
    private void requestList(int loadType) {
        // 10059 identifies this request, and method 1 sends a GET with the page in the query.
        ApiClient.getInstance().request(this,
                RequestParams.buildPageParams("App.Comment_CollectCURD.Get_list", page), this, 10059, 1, loadType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean bean) {
        if ("RefreshCollectionClass".equals(bean.getSource())) {
            reload();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // An unsuccessful reply goes through onFailure, which also steps the page back after a
        // load more.
        if (!response.success) { onFailure(response); return; }
        progress.setVisibility(View.GONE);
        List<CollectionBean> list = (List<CollectionBean>) response.data;
        // status 0 came from a reload or refresh, so the old items are cleared before the new page
        // is added.
        if (response.status == 0) {
            collections.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // An empty next page moves the counter back: if page 3 returns nothing, page becomes
            // 2, so the next pull-up asks for page 3 again.
            if (list == null || list.isEmpty()) {
                page--;
                showToast("没有更多数据");
            }
        }
        if (list != null) {
            collections.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ApiResponse response) {
        progress.setVisibility(View.GONE);
        // A failed first page shows the retry view, while a failed next page only shows a toast
        // and steps the page back.
        if (response.status == 0) {
            refreshLayout.finishRefresh();
            loadFail.setVisibility(View.VISIBLE);
        } else {
            page--;
            refreshLayout.finishLoadMore();
            showToast("网络有点问题，请检查后重试");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
