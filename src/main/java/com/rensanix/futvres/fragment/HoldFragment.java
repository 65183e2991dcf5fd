/*
 * Shows the user's holdings in a paged list with pull-to-refresh and load-more, and offers a
 * close-all action behind a confirm dialog. Every request goes through ApiClient with this
 * fragment as listener, and onSuccess and onFailure route each reply by its request code: 10079
 * for the list, 10080 for close-all. The list reply is then split by status, which echoes the load
 * type. The page counter is shared by the refresh, load-more and reply handlers. The handlers use
 * views that createView sets up, so createView must run before any reply arrives.
 */
package com.rensanix.futvres.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.rensanix.futvres.adapter.ChiCangAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.ChiCang;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HoldFragment extends BaseFragment implements ResponseListener{
    private View rootView;
    private TextView noDataView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ChiCangAdapter adapter;
    private Button sellAllButton;
    private Context context;
    /**
     * Page number sent with each list request. A load that replaces the list resets it to 1, and
     * load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * Backing list given to the adapter. Status 0 clears and refills it, and status 1 appends to
     * it, so the adapter always receives this same instance.
     */
    List<ChiCang>holdings=new ArrayList<>();
    private ProgressBar progressBar;
    @Override
    protected void initData() {
        loadHoldings(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chi_cang_one, container, false);
        // The host activity serves as the context for requests, the adapter and the confirm
        // dialog.
        context = getActivity();
        // initViews must come first, because initRecyclerView uses recyclerView and refreshLayout,
        // which initViews assigns. Swapping the two calls would dereference null fields.
        initViews();
        initRecyclerView();
        return rootView;

    }
    /**
     * loadtype 0 replaces the shown list and 1 appends to it. The value comes back as
     * response.status.
     */
    private void loadHoldings(int loadtype){
        // Any replacing load starts again from page 1, whatever page load-more had reached. For
        // example, a refresh on page 4 requests page 1.
        if (loadtype == 0) page = 1;
        Map<String, String> map = RequestParams.pageParams(page+"");
        ApiClient.getInstance().request(context,map, "https://trade-api.example/stock/hold/get",
                this,10079,loadtype);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHoldings(0);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChiCangAdapter(context);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadHoldings(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so from page 1 this asks for page 2. If
                // the reply fails or has no data, page-- brings it back to 1.
                page++;
                loadHoldings(1);
            }
        });

    }
    private void initViews() {
        noDataView = rootView.findViewById(R.id.no_data);
        sellAllButton = rootView.findViewById(R.id.bt_yijianpingcang);
        sellAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确定一键平仓?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Login is checked when the user confirms, not when the dialog opens. If
                        // the user is logged out, only a toast is shown and no request is sent.
                        if (LoginUtils.isLogin()) {
                            sellAll();
                        }else {
                            ToastUtil.show("请先登录");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
        // No code in this class makes the progress bar visible; every reply callback hides it.
        progressBar = rootView.findViewById(R.id.progress);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rec_liebiao);
    }

    /**
     * 一键平仓
     */
    private void sellAll(){
        // Close-all sends only the base parameters. Because it passes load type 0, a failed
        // close-all takes onFailure's refresh branch: it may show the not-logged-in notice and it
        // finishes the refresh.
        Map<String, String> map = RequestParams.create();
        ApiClient.getInstance().request(context,map,"https://trade-api.example/stock/hold/sellall",
                this,10080,0);
    }

    /**
     * The title is stored in the arguments, but nothing in this class reads it back.
     */
    public static HoldFragment newInstance(String title) {
        HoldFragment holdFragment =new HoldFragment();
        Bundle args=new Bundle();
        args.putString("title",title);
        holdFragment.setArguments(args);
        return holdFragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The progress bar is hidden before the request code is checked, so it is hidden for both
        // list and close-all replies.
        progressBar.setVisibility(View.GONE);
        if (response.requestCode==10079){
            if (response.data!=null){
                if (response.status==0){
                    List<ChiCang>totalData = (List<ChiCang>) response.data;
                    // An empty first page clears the list before showing the notice, so rows from
                    // an earlier load do not stay on screen.
                    if (totalData.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        holdings.clear();
                        adapter.setItems(holdings);
                        noDataView.setText("暂无持仓数据，请操作后再查看！");
                    } else {
                        noDataView.setVisibility(View.GONE);
                        holdings.clear();
                        holdings.addAll(totalData);
                        adapter.setItems(holdings);
                    }
                    // finishRefresh runs on both the empty and the filled path, so the refresh
                    // header always stops once a status 0 reply with data arrives.
                    refreshLayout.finishRefresh();
                }else if (response.status==1){
                    List<ChiCang> totalData = (List<ChiCang>) response.data;
                    // An empty appended page only shows a toast. The list and the page counter are
                    // left as they are.
                    if (totalData.size() == 0) {
                        ToastUtil.show("暂无更多数据");
                    } else {
                        holdings.addAll(totalData);
                        adapter.setItems(holdings);

                    }
                    refreshLayout.finishLoadMore();
                }
            }else {
                // With no data, the layout call matching the load type runs first (a refused
                // load-more steps the page back). The notice then prefers the not-logged-in text
                // over the server's no-data message.
                if (response.status==0){
                    refreshLayout.finishRefresh();

                }else {
                    page--;
                    refreshLayout.finishLoadMore();
                }

                if (!LoginUtils.isLogin()){
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText("还未登录，请先登录后再查看");
                }else if (response.message.equals("无数据")){
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText("暂无持仓数据，请操作后再查看！");
                }
            }
        } else if (response.requestCode==10080){
            // When success is false, nothing is shown and the list is not reloaded.
            if (response.success){
                ToastUtil.show("平仓成功！");
                // After a successful close-all, the list is reloaded with status 0 so that
                // closed positions disappear.
                loadHoldings(0);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // On failure, only a refresh can show the not-logged-in notice. A failed load-more steps
        // the page back, so the next one asks for the same page.
        progressBar.setVisibility(View.GONE);
        if (response.status == 0){
            if (!LoginUtils.isLogin()){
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
