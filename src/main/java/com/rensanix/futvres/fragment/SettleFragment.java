/*
 * Loads settlement records page by page into a JieSuanAdapter and shows the notice view when there
 * is no data or the user is logged out. Replies come back through onSuccess and onFailure, where
 * the status, echoing the load type, decides whether to replace the list, append to it, or step
 * the page back. The first request is sent from createView, not from initData. This fragment has
 * no close-all action.
 */
package com.rensanix.futvres.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.adapter.JieSuanAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.JieSuan;
import com.rensanix.futvres.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the settlement list with pull-to-refresh and paging. It follows the same page and status
 * rules as the holdings tab, using request code 10077.
 */
public class SettleFragment extends BaseFragment implements ResponseListener{
    private View rootView;
    private TextView noDataView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private JieSuanAdapter adapter;
    private Context context;
    private ProgressBar progressBar;
    /**
     * The current page number. Replacing loads reset it to 1, load-more raises it before the
     * request, and a refused or failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * This list is passed to adapter.setData on every update, so the adapter always sees this same
     * instance, cleared or extended.
     */
    List<JieSuan> settlements =new ArrayList<>();
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_jie_suan, container, false);
        context = getActivity();
        // initViews must run before any request, because the reply handlers use noDataView,
        // progressBar and refreshLayout.
        initViews();
        // Loads in createView and again in onResume; initData is empty here.
        loadSettlements(0);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSettlements(0);
    }

    private void loadSettlements(int loadtype){
        // A replacing load always asks for page 1. For example, after paging to 3, a
        // pull-to-refresh requests page 1 and the list is replaced.
        if (loadtype == 0) page = 1;
        Map<String, String> map = RequestParams.pageParams(page+"");
        ApiClient.getInstance().request(context,map, "https://trade-api.example/stock/deal/getlist",
                this,10077,loadtype);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new JieSuanAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadSettlements(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised first, so page 2 becomes a request for page 3. If that reply
                // is empty-handed or fails, page-- returns it to 2.
                page++;
                loadSettlements(1);
            }
        });

    }
    private void initViews() {
        noDataView = rootView.findViewById(R.id.no_data);
        progressBar = rootView.findViewById(R.id.progress);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rec_liebiao);
    }
    /**
     * The title goes into the arguments, but this fragment never reads it.
     */
    public static SettleFragment newInstance(String title) {
        SettleFragment settleFragment =new SettleFragment();
        Bundle args=new Bundle();
        args.putString("title",title);
        settleFragment.setArguments(args);
        return settleFragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The progress bar is hidden on every reply, whatever the request code.
        progressBar.setVisibility(View.GONE);
        if (response.requestCode==10077){
            if (response.data!=null){
                if (response.status==0){
                    List<JieSuan> totalData = (List<JieSuan>) response.data;
                    // An empty first page clears the list and shows the notice, so no old rows
                    // stay listed.
                    if (totalData.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        settlements.clear();
                        adapter.setData(settlements);
                        noDataView.setText("暂无结算数据，请操作后再查看！");
                    }else {
                        noDataView.setVisibility(View.GONE);
                        settlements.clear();
                        settlements.addAll(totalData);
                        adapter.setData(settlements);
                    }
                    refreshLayout.finishRefresh();
                }else if (response.status==1) {
                    List<JieSuan> totalData = (List<JieSuan>) response.data;
                    settlements.addAll(totalData);
                    adapter.setData(settlements);
                    refreshLayout.finishLoadMore();
                }
            }else {
                // A reply without data first ends whichever animation matches its load type. Only
                // a load-more steps the page back.
                if (response.status == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();

                }

                // The not-logged-in text takes precedence over the no-data text. When logged in,
                // the notice changes only if the server message is exactly "无数据".
                if (!LoginUtils.isLogin()) {
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText("还未登录，请先登录后再查看");
                } else if (response.message.equals("无数据")) {
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText("暂无结算数据，请操作后再查看！");

                }
            }
        }

    }

    @Override
    public void onFailure(ApiResponse response) {
        // Only a failed refresh can show the not-logged-in notice. A failed load-more steps the
        // page back, so the next one asks for the same page.
        progressBar.setVisibility(View.GONE);
        // A status 0 failure is a failed refresh; it finishes the refresh and leaves the list as
        // it was.
        if (response.status == 0) {
            if (!LoginUtils.isLogin()) {
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText("还未登录，请先登录后再查看");
            }
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }
}
