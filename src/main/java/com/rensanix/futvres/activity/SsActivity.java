/*
 * Shows VpChildBean items in a vertical list fetched page by page, where pull-to-refresh reloads
 * page 1 and pull-up appends the next page. Every request goes through loadPage, which sends the
 * shared page counter and a mode, 0 to replace or 1 to append. onSuccess and onFailure treat
 * result.status as that mode, so they can pick between replacing and appending and know which
 * refresh animation to stop.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.adapter.VpChildAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.VpChildBean;
import com.rensanix.futvres.greendao.DaoSession;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SsActivity extends BaseActivity implements ResponseListener {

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
    private VpChildAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Refresh sets this to 1 and load-more raises it before asking, so during a request it holds
     * the page being fetched.
     */
    private int page = 1;
    Context context;
    /**
     * The adapter gets this same list instance, so it is edited in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<VpChildBean> items = new ArrayList<>();
    DaoSession daoSession;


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
        titleName.setText("了解实事");
        allProgress.setVisibility(View.VISIBLE);
        MyApplication apps = (MyApplication) this.getApplication();
        daoSession = apps.getDaoSession();
        adapter = new VpChildAdapter(SsActivity.this, items, "yaowen");
        layoutManager = new LinearLayoutManager(context);
        liveRecycle.setLayoutManager(layoutManager);
        liveRecycle.setAdapter(adapter);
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
                // Raised before the request and lowered again on failure or an empty reply. For
                // example, with page 2 shown a pull-up asks for 3; if that fails, page drops back
                // to 2 and the next pull-up asks for 3 again.
                page++;
                loadPage(1);
            }
        });
    }

    private void loadPage(int mode) {
        // The mode is passed along with the request, and the request code is the value onSuccess
        // must see before it accepts the reply.
        Map<String, String> params = RequestParams.create("App.Mixed_Oeeee.Zx", "yaowen", page);
        ApiClient.getInstance().request(SsActivity.this, params, this,
                10044, 1, mode);
    }


    @Override
    public void onSuccess(ApiResponse result) {
        allProgress.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.GONE);
        if (result.requestCode == 10044) {
            if (result.data != null) {
                if (result.status == 0) {
                    showResults((List<VpChildBean>) result.data, 0);
                    liveRefresh.finishRefresh();
                } else if (result.status == 1) {
                    showResults((List<VpChildBean>) result.data, 1);
                    liveRefresh.finishLoadMore();
                }
            } else if (result.status == 1) {
                // A refused load-more keeps the list and asks for the same page next time.
                page--;
                liveRefresh.finishLoadMore();
                ToastUtil.show(result.message);
            } else {
                // A refresh with no data shows the failure view, and a click on it runs
                // loadPage(0) again.
                allLoadFailRl.setVisibility(View.VISIBLE);
                liveRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse result) {
        allProgress.setVisibility(View.GONE);
        // A failed refresh replaces the list with the failure view. A failed load-more keeps the
        // list, lowers page and shows a toast.
        if (result.status == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
        } else {
            page--;
            liveRefresh.finishLoadMore();
            ToastUtil.show("网络有点问题，请检查后重试");
        }
    }

    /**
     * In mode 0 an empty or null page leaves the old items on screen; when the list is replaced it
     * scrolls back to the top. In mode 1 an empty page counts as the end, and page is lowered so a
     * later pull-up asks for the same number.
     */
    private void showResults(List<VpChildBean> data, int mode) {
        if (mode == 0) {
            if (data != null && data.size() > 0) {
                items.clear();
                items.addAll(data);
                adapter.notifyDataSetChanged();
                liveRecycle.scrollToPosition(0);
            }
        } else {
            if (data != null && data.size() > 0) {
                items.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // The retry shows the spinner, hides the failure view and reloads in refresh mode.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadPage(0);
                break;
        }
    }
}
