/*
 * Shows a pull-to-refresh list of articles or questions for the one channel named in the starting
 * intent. initView picks the adapter from the channel id and wires refresh and load-more to
 * loadData. loadData picks the request from the same id and sends pageIndex and a 0/1 flag.
 * Replies arrive in onSuccess or onFailure, which fill the shared lists, roll the page number back
 * on a refused or failed load-more, and close both refresh indicators.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.rensanix.futvres.adapter.ProblemAdapter;
import com.rensanix.futvres.adapter.TstxAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.FuturesBean;
import com.rensanix.futvres.bean.ProblemBean;
import com.rensanix.futvres.bean.TtBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    @Bind(R.id.title_name)
    TextView title_name;


    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;

    /**
     * Read from the "channalId" extra in initView. Every later branch calls equals on it, so the
     * starting intent must carry that extra.
     */
    String channelId;

    private LinearLayoutManager layoutManager;

    int initialIndex = 0;


    Context context;


    private TstxAdapter ttAdapter;
    private ProblemAdapter problemAdapter;

    /**
     * Page number sent with paged requests. It starts at 1, the refresh callback sets it back to 1,
     * the load-more callback adds one, and a refused or failed load-more takes it back.
     */
    int pageIndex = 1;
    /**
     * Backing list handed to the TstxAdapter. onSuccess clears or appends to this same instance
     * and then gives it back to the adapter.
     */
    private List<TtBean> ttList = new ArrayList<TtBean>();
    private List<FuturesBean> futuresList = new ArrayList<FuturesBean>();
    /**
     * Backing list for the ProblemAdapter used by channel "55"; each refresh replaces it
     * wholesale.
     */
    private List<ProblemBean> problemList = new ArrayList<ProblemBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        // Loading is shown before the first request; onSuccess and onFailure hide it.
        showLoading(this);
        context = this;
        initView();
        // Flag 0 marks the first load as a refresh, so its reply replaces rows rather than
        // appending them.
        loadData(0);
    }







    private void initView() {
        title_name.setText(getIntent().getStringExtra("titleName"));
        channelId = getIntent().getStringExtra("channalId");

        // Channel "55" shows questions through ProblemAdapter. Every other channel shows TtBean
        // rows through TstxAdapter, which is the adapter the 10030 reply feeds.
        if (channelId.equals("55")) {
            problemAdapter = new ProblemAdapter(live_recycle, context);
            problemAdapter.setData(problemList);
            layoutManager = new LinearLayoutManager(context);
            live_recycle.setLayoutManager(layoutManager);
            live_recycle.setAdapter(problemAdapter);
        } else {
            ttAdapter = new TstxAdapter(live_recycle, context);
            ttAdapter.setData(ttList);
            layoutManager = new LinearLayoutManager(context);
            live_recycle.setLayoutManager(layoutManager);
            live_recycle.setAdapter(ttAdapter);
        }

        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting before loadData makes a pull fetch the first page again.
                pageIndex = 1;
                loadData(0);
            }
        });

        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request so it carries the next page. onSuccess or
                // onFailure undoes this when that page is refused or fails.
                pageIndex++;
                loadData(1);
            }
        });
    }

    /**
     * flag goes out as the last request argument, and the reply handlers read response.status 0 as
     * a refresh and 1 as a load-more. Each listed channel maps to its own request code. "55" sends
     * an empty parameter map, and any unlisted channel falls to code 10030, passing its id and the
     * page to RequestParams.create.
     */
    private void loadData(int flag) {
        if (channelId.equals("55")) {
            Map<String, String> params = new HashMap<String, String>();
            ApiClient.getInstance().request(context, params, this, 10013, 2, flag);
        }  else if (channelId.equals("60")) {
            Map<String, String> params = RequestParams.pageParams("" + pageIndex);
            ApiClient.getInstance().request(context, params, this, 10023, 2, flag);
        } else if (channelId.equals("nyhj")) {
            Map<String, String> params = RequestParams.create(null, "nyhj", pageIndex);
            ApiClient.getInstance().request(context, params, this, 10025, 2, flag);
        } else if (channelId.equals("gold")) {  //黄金
            Map<String, String> params = RequestParams.pageParams("" + pageIndex);
            ApiClient.getInstance().request(context, params, this, 10026, 2, flag);
        } else if (channelId.equals("silver")) {  //白银
            Map<String, String> params = RequestParams.pageParams("" + pageIndex);
            ApiClient.getInstance().request(context, params, this, 10027, 2, flag);
        } else {
            Map<String, String> params = RequestParams.create(null, channelId, pageIndex);
            ApiClient.getInstance().request(context, params, this, 10030, 2, flag);
        }
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ApiResponse response) {
        // Only codes 10030 and 10013 update a list. Any other code skips both branches and reaches
        // only the shared closing steps.
        if (response.requestCode == 10030) {
            if (response.data == null) {
                // Example: a refused load-more of page 3 shows the server message and drops
                // pageIndex to 2, so the next pull asks for page 3 again.
                ToastUtil.show(response.message);
                // A refused load-more asks for the same page next time.
                if (response.status == 1) pageIndex--;
            } else {
                // Status 0 replaces the rows, 1 appends the next page.
                if (response.status == 0) {
                    ttList.clear();
                }
                // On a load-more the new page lands after the rows already shown. On a refresh the
                // clear above leaves only this page.
                ttList.addAll((List<TtBean>) response.data);
                ttAdapter.setData(ttList);
            }
        }  else if (response.requestCode == 10013) {
            if (response.data != null) {
                if(response.status == 0){
                    // Status 0 replaces the whole question list. A load-more reply leaves the list
                    // as it is, since this channel's request carries no page.
                    List<ProblemBean> list = (List<ProblemBean>) response.data;
                    problemList.clear();
                    problemList.addAll(list);
                    problemAdapter.setData(problemList);
                    problemAdapter.notifyDataSetChanged();
                    live_refresh.finishRefresh();
                }else{
                    live_refresh.finishLoadMore();
                }
            }
        }
        // Both indicators are closed on every reply, whatever its code or status, so neither
        // spinner stays open.
        live_refresh.finishRefresh();
        live_refresh.finishLoadMore();
        hideLoading();
    }

    @Override
    public void onFailure(ApiResponse response) {
        showToast("加载失败，请刷新重试！");
        hideLoading();
        // A failed load-more asks for the same page next time.
        if (response.status == 1) pageIndex--;
        // Closed on failure too, so a failed pull or load-more never leaves a spinner running.
        live_refresh.finishRefresh();
        live_refresh.finishLoadMore();
    }
}
