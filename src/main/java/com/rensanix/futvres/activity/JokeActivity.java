/*
 * Shows a paged list of HomeMiddle items through HomeAdapter, fetched with requestUrl from a fixed
 * address under request code 10028. The address ends with the current page field. Refresh sets
 * page to 1 and load-more raises it before loadData. onSuccess and onFailure read response.status
 * as a refresh (0) or a load-more (1), pass the rows to handleData and end the matching
 * SmartRefreshLayout animation. A load-more that fails, brings null data or brings no rows lowers
 * page again. Only a failed refresh reveals the failure panel; tapping all_load_fail hides it,
 * shows the progress bar and reloads.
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
import com.rensanix.futvres.adapter.HomeAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.HomeMiddle;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//天天笑话
public class JokeActivity extends BaseActivity implements  ResponseListener {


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
    private LinearLayoutManager layoutManager;
    private HomeAdapter adapter;
    Context context;

    /**
     * This instance is passed to the HomeAdapter constructor. handleData edits it in place and
     * calls only notifyDataSetChanged, with no setData step.
     */
    private List<HomeMiddle> list = new ArrayList<>();

    /**
     * Page number appended to the request address; onRefresh, onLoadMore and the failure paths are
     * what move it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        context=this;
        initView();
        loadData(0);
    }

    /**
     * The page comes from the field, not from the flag, so callers must set it first, as onRefresh
     * does. The flag is only passed along with the request.
     */
    private void loadData(int flag) {
        String url = "http://backend.example/app/joke/hahad?channel=lx_joke&page=" + page;
        ApiClient.getInstance().requestUrl(context, this,url, 10028, 1, flag);
    }


    private void initView() {
        titleName.setText("天天笑话");
        layoutManager = new LinearLayoutManager(context);
        liveRecycle.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(context, list, "3",1);
        liveRecycle.setAdapter(adapter);

        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(0);
            }
        });

        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData(1);
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Any success, whatever its request code, hides the failure panel and the progress bar
        // first.
        allLoadFailRl.setVisibility(View.GONE);
        allProgress.setVisibility(View.GONE);
        if (response.requestCode == 10028) {
            if (response.data != null) {
                if (response.status == 0) {
                    List<HomeMiddle> list = (List<HomeMiddle>) response.data;
                    handleData(list, 0);
                    liveRefresh.finishRefresh();
                } else if (response.status == 1) {
                    List<HomeMiddle> list = (List<HomeMiddle>) response.data;
                    handleData(list, 1);
                    liveRefresh.finishLoadMore();
                }
            } else {
                // Null data counts as a refused load. A refused load-more steps page back, e.g.
                // from 4 to 3, so the next pull asks for page 4 again.
                if (response.status == 0) {
                    liveRefresh.finishRefresh();
                } else {
                    page--;
                    liveRefresh.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Only a failed refresh reveals the failure panel; a failed load-more keeps the rows
        // already shown and steps page back.
        if (response.status == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allProgress.setVisibility(View.GONE);
            liveRefresh.finishRefresh();
        } else {
            page--;
            liveRefresh.finishLoadMore();
        }
        // The network-problem toast is shown for both the refresh and the load-more failure.
        ToastUtil.show(context, "网络有点问题，请检查后重试");
    }

    /**
     * A refresh with rows replaces the list and scrolls to the top, while a refresh without rows
     * keeps the old ones. A load-more appends, so 10 rows plus 10 gives 20.
     */
    private void handleData(List<HomeMiddle> jokes, int flag) {
        if (flag == 0) {
            if (jokes != null && jokes.size() > 0) {
                this.list.clear();
                this.list.addAll(jokes);
                adapter.notifyDataSetChanged();
                liveRecycle.scrollToPosition(0);
            }
        } else {
            if (jokes != null && jokes.size() > 0) {
                this.list.addAll(jokes);
                adapter.notifyDataSetChanged();
            } else {
                // The page is stepped back so the next load-more callback requests the same page again.
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }


    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        // Switches on the id because both bound views share this handler.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.all_load_fail:
                // Retry shows the progress bar and hides the panel before the request; onSuccess,
                // or another refresh failure, hides the progress bar again.
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadData(0);
                break;
        }
    }
}
