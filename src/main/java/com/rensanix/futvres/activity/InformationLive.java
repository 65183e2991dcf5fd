/*
 * Shows a paged, pull-to-refresh list. onCreate binds the views, sets up the RecyclerView and the
 * refresh and load-more callbacks, then requests the first page under request code 10012. Results
 * arrive through onSuccess and onFailure, which read response.status as a refresh (0) or a
 * load-more (1), pass the rows to handleData and end the SmartRefreshLayout animation. The failure
 * panel and progress bar are toggled along the way. The page field is shared by all these paths:
 * loadData(0) resets it to 1, onLoadMore raises it, and a refused or failed load-more lowers it
 * again.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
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
import com.rensanix.futvres.adapter.LiveAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.InformationLiveBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 快讯
 */

public class InformationLive extends BaseActivity implements View.OnClickListener ,ResponseListener {

    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    private LinearLayoutManager layoutManager;
    private LiveAdapter adapter;
    Context context;
    /**
     * This is the page sent with every request. The refresh callback resets it to 1, and the load-more
     * callback increments it before loading.
     */
    int page=1;
    /**
     * This single backing list goes to the adapter on every setData call. A refresh clears and
     * refills it, and a load-more appends to it.
     */
    private List<InformationLiveBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        // This must run after setContentView so that the bound ids exist in the inflated layout,
        // and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        context=this;
        initView();
        // The first load is sent as a refresh, so loadData resets page to 1 before it builds the
        // request.
        loadData(0);
    }

    private void initView() {
        title_name.setText("快讯");
        adapter = new LiveAdapter(live_recycle);
        adapter.setData(list);
        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);
        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(0);
            }
        });

        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request goes out, so the first load-more asks for
                // page 2.
                page++;
                loadData(1);
            }
        });
    }

    @Override
    @OnClick({R.id.title_back,R.id.all_load_fail})
    public void onClick(View view){
        if (view.getId() == R.id.title_back) {
            finish();
        }else if (view.getId() == R.id.all_load_fail) {
            // Retry shows the base loading indicator and reloads from page 1; onSuccess and
            // onFailure both hide it again.
            showLoading(this);
            loadData(0);
        }
    }

    private void loadData(int flag){
        // Flag 0 restarts at page 1. For example, after pages 1 to 3 have loaded, a
        // pull-to-refresh requests page 1 and replaces the list. Flag 1 keeps the page that
        // onLoadMore has already raised.
        if (flag == 0) page = 1;
        Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Cnfol.Kx", page);
        // onSuccess checks request code 10012 to recognise this screen's response; the flag is
        // passed along with the request.
        ApiClient.getInstance().request(context, params, this, 10012, 1, flag);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Any success, whatever its request code, hides the progress bar, the loading indicator
        // and the failure panel before the code is checked.
        allProgress.setVisibility(View.GONE);
        hideLoading();
        ((View) all_load_fail.getParent()).setVisibility(View.GONE);
        if (response.requestCode == 10012 && response.data != null) {
            if (response.status == 0) {
                // This is an unchecked cast: data for request code 10012 is taken to be a list of
                // InformationLiveBean.
                List<InformationLiveBean> list = (List<InformationLiveBean>) response.data;
                handleData(list, 0);
                live_refresh.finishRefresh();
            } else if (response.status == 1) {
                List<InformationLiveBean> list = (List<InformationLiveBean>) response.data;
                handleData(list, 1);
                live_refresh.finishLoadMore();
            }
        } else if (response.requestCode == 10012) {
            // A refused load-more asks for the same page next time.
            if (response.status == 1) page--;
            live_refresh.finishRefresh();
            live_refresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // The text sits in the all_load_fail_rl panel, which is shown with it.
        ((View) all_load_fail.getParent()).setVisibility(View.VISIBLE);
        all_load_fail.setVisibility(View.VISIBLE);
        allProgress.setVisibility(View.GONE);
        hideLoading();
        // A failed load-more asks for the same page next time.
        if (response.status == 1) page--;
        live_refresh.finishRefresh();
        live_refresh.finishLoadMore();
    }

    /**
     * Merges a page into list. Flag 0 replaces the contents and scrolls to the top; flag 1
     * appends, so 10 rows plus a page of 10 gives 20. A null or empty refresh keeps the old rows
     * and reveals the failure panel. A null or empty load-more only shows a toast saying there is
     * no more data.
     */
    private void handleData(List<InformationLiveBean> news, int flag) {
        if (flag == 0) {
            if (news != null && news.size() > 0) {
                this.list.clear();
                this.list.addAll(news);
                adapter.setData(this.list);
                adapter.notifyDataSetChanged();
                // The list scrolls back to the top so that the replaced first page is seen from
                // its first row.
                live_recycle.scrollToPosition(0);
            }else {
                ((View) all_load_fail.getParent()).setVisibility(View.VISIBLE);
                all_load_fail.setVisibility(View.VISIBLE);
            }
        } else {
            if (news != null && news.size() > 0) {
                this.list.addAll(news);
                adapter.setData(this.list);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("没有更多数据");
            }
        }
    }
}
