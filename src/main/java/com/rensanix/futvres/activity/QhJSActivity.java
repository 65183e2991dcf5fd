/*
 * Shows a paged list of futures commentary in a pull-to-refresh RecyclerView, with a full-screen
 * progress bar and a retry view for the first load. Each load sends lastId as a cursor, with mode
 * 0 for refresh or 1 for load-more. onSuccess branches on response.status using the same two
 * values, keeps the returned id as the next cursor and hands the list to showComments.
 * showComments replaces or extends the shared commentaries list that the adapter displays.
 * onFailure turns a failed refresh into the retry view and a failed load-more into a toast.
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
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.adapter.FuturesCommentaryAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.FuturesCommentaryBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QhJSActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    Context context;
    /**
     * Paging cursor: "0" asks for the first page. It is reset on pull-to-refresh and overwritten
     * with the id from each successful response.
     */
    String lastId = "0";
    private FuturesCommentaryAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // context must be set before initView and the first loadComments, because both pass it on.
        context = this;
        all_progress.setVisibility(View.VISIBLE);
        initView();

        loadComments(0);
    }

    /**
     * The adapter is handed this same list instance, so showComments changes it in place and then
     * notifies the adapter.
     */
    private List<FuturesCommentaryBean.FuturesCommentary> commentaries = new ArrayList<FuturesCommentaryBean.FuturesCommentary>();

    // mode：0 下拉刷新，1 加载更多
    private void loadComments(int mode) {
        // The mode is not part of the params; it is only forwarded as the last argument of
        // request.
        Map<String, String> params = RequestParams.newsIdParams("" + lastId);
        ApiClient.getInstance().request(context, params, this, 10011, 2, mode);
    }

    private void initView() {
        title_name.setText("专家分析");
        adapter = new FuturesCommentaryAdapter(live_recycle);
        adapter.setData(commentaries);
        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);

        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor first makes the refresh fetch from the start instead of
                // after the last loaded page.
                lastId = "0";
                loadComments(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadComments(1);
            }
        });
    }

    @Override
    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.all_load_fail) {
            all_progress.setVisibility(View.VISIBLE);
            all_load_fail_rl.setVisibility(View.GONE);
            loadComments(0);
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Both indicators are hidden for any successful response, before the request code is
        // checked.
        all_progress.setVisibility(View.GONE);
        all_load_fail_rl.setVisibility(View.GONE);
        if (response.requestCode == 10011) {
            hideLoading();
            // With no data the two modes can't be told apart, so both the refresh and the
            // load-more animations are stopped.
            if (response.data != null) {
                if (response.status == 0) {
                    FuturesCommentaryBean futuresCommentaryBean = (FuturesCommentaryBean) response.data;
                    lastId = futuresCommentaryBean.getId();
                    showComments(futuresCommentaryBean.getList(), 0);
                    live_refresh.finishRefresh();
                } else if (response.status == 1) {
                    FuturesCommentaryBean futuresCommentaryBean = (FuturesCommentaryBean) response.data;
                    lastId = futuresCommentaryBean.getId();
                    showComments(futuresCommentaryBean.getList(), 1);
                    live_refresh.finishLoadMore();
                }
            } else {
                live_refresh.finishRefresh();
                live_refresh.finishLoadMore();
            }
        }
    }

    private void showComments(List<FuturesCommentaryBean.FuturesCommentary> list, int mode) {
        if (mode == 0) {
            // An empty refresh keeps the current list on screen and only shows a toast; for
            // example, 20 items shown and an empty reply leaves all 20 in place.
            if (list != null && list.size() > 0) {
                commentaries.clear();
                commentaries.addAll(list);
                adapter.setData(commentaries);
                adapter.notifyDataSetChanged();
                // Jumps back to the top because the list was replaced with the first page.
                live_recycle.scrollToPosition(0);
            } else {
                ToastUtil.show(context, "暂时还没有数据");
            }
        } else {
            if (list != null && list.size() > 0) {
                // Load-more appends without clearing and keeps the scroll position; for example,
                // 20 items plus 10 new ones gives 30 rows.
                commentaries.addAll(list);
                adapter.setData(commentaries);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("没有更多数据");
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Status 0 is a failed refresh or first load, shown as the retry view whose click calls
        // loadComments(0). Any other status is treated as a failed load-more, which keeps the list
        // and only shows a toast.
        if (response.status == 0) {
            live_refresh.finishRefresh();
            all_progress.setVisibility(View.GONE);
            all_load_fail_rl.setVisibility(View.VISIBLE);
        } else {
            live_refresh.finishLoadMore();
            ToastUtil.show("网络有点问题，请刷新重试");
        }
    }
}
