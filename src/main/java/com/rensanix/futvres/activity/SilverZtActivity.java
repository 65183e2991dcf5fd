/*
 * Paged two-column grid of topic cards fetched from the remote API. onCreate binds views, sets up
 * the adapter and the pull-to-refresh and load-more listeners, then requests page 1 in mode 0.
 * Each request goes through ApiClient with this activity as the ResponseListener. onSuccess and
 * onFailure branch on response.status: 0 is treated as a refresh result that replaces the list,
 * and any other value as a load-more result that appends. page and cards are the state those
 * callbacks share with the listeners.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.rensanix.futvres.adapter.ZtCardAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.ZtCardBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SilverZtActivity extends BaseActivity implements ResponseListener {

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

    Context context;
    /**
     * Next page to request. It is reset to 1 on refresh, raised before a load-more request, and
     * lowered again when that load-more brings back no data or fails.
     */
    private int page = 1;
    private ZtCardAdapter adapter;
    List<ZtCardBean> cards = new ArrayList<>();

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
        titleName.setText("财经专题");

        adapter = new ZtCardAdapter(context);

        liveRecycle.setLayoutManager(new GridLayoutManager(context, 2));
        liveRecycle.setAdapter(adapter);

        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before loadPage so the request asks for the next page, e.g. page 2
                // after the first screen.
                page++;
                loadPage(1);
            }
        });
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(0);
            }
        });
    }

    /**
     * mode is passed as the last request argument: 0 is used for the first load, refresh and
     * retry, and 1 for load-more.
     */
    private void loadPage(int mode) {
        Map<String, String> map = RequestParams.buildPageParams("App.Mixed_Jinse.Zt1", page);
        ApiClient.getInstance().request(context, map, this, 10084, 1, mode);
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry swaps the failure layout for the progress bar and reloads in mode 0 with
                // the current page.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadPage(0);
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        allProgress.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.GONE);

        // When data is present, status 0 replaces the list and ends the refresh. Any other status
        // appends the cards, or shows a toast when the list is empty, and ends the load-more.
        if (response.data != null) {
            if (response.status == 0) {
                List<ZtCardBean> list = (List<ZtCardBean>) response.data;
                cards.clear();
                cards.addAll(list);
                adapter.setData(cards);
                liveRefresh.finishRefresh();
            } else {
                List<ZtCardBean> list = (List<ZtCardBean>) response.data;

                if (list.size() == 0) {
                    ToastUtil.show("暂无更多数据");
                } else {
                    cards.addAll(list);
                    adapter.setData(cards);
                }

                liveRefresh.finishLoadMore();
            }
        } else if (response.status == 0) {
            liveRefresh.finishRefresh();
        } else {
            // A refused load-more asks for the same page next time.
            page--;
            liveRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        if (response.status == 0) {
            // Only a failed refresh shows the full failure layout; a failed load-more keeps the
            // cards on screen.
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
        } else {
            // Same rollback as in onSuccess: e.g. page 3 fails, page returns to 2, and the next
            // load-more asks for page 3 again.
            page--;
            liveRefresh.finishLoadMore();
        }
    }
}
