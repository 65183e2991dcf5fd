/*
 * Shows a paged list of HomeBean.Bottom items fetched with the App.Mixed_Jrj.Djph service and the
 * type argument. initData sends the first request in mode 0, and ApiClient calls back onSuccess or
 * onFailure. There, response.status carries the mode back and picks between replacing and
 * appending. showPage changes the items list that HomeAdapter was built with and then notifies it.
 * Pull-to-refresh sends no request, and initViews switches load-more off.
 */
package com.rensanix.futvres.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.rensanix.futvres.adapter.HomeAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.HomeBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 第一层目录Vp的fragment
 */
@SuppressLint("ValidFragment")
public class VpChildFragment3 extends BaseFragment implements View.OnClickListener, ResponseListener {

    /**
     * Filled by the binder when createView binds the inflated layout, and set to null again by
     * unbind.
     */
    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;


    private LinearLayoutManager layoutManager;

    Context context;
    String type;

    /**
     * Shared with the adapter; showPage edits it in place.
     */
    private List<HomeBean.Bottom> items = new ArrayList<>();


    private HomeAdapter adapter;

    /**
     * Page sent with each request. Only load-more changes it: it is raised before the request and
     * lowered again when that page fails or comes back empty.
     */
    int page = 1;


    /** The system makes the fragment again with this one; createView reads the arguments. */
    public VpChildFragment3() {
    }

    /**
     * The type goes into the arguments Bundle so createView can read it back after the system
     * makes the fragment again with the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public VpChildFragment3(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }


    @Override
    protected void initData() {
        // Mode 0 sends the page number currently held, which is 1 on first use, and replaces the
        // list when the reply arrives.
        loadPage(0);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Every loadPage sends this type, so it must be read before the first request.
        type = getArguments().getString("type");
        initViews();
        return view;
    }

    /***
     * 查询每一页数据
     */
    private void loadPage(int mode) {
        Map<String, String> map = RequestParams.serviceParams("App.Mixed_Jrj.Djph", type);
        // The page is sent as its decimal string, so page 2 sends "2".
        map.put("page", String.valueOf(page));
        // Code 10006 routes the reply to onSuccess; onFailure branches on status alone.
        ApiClient.getInstance().request(getActivity(), map, this, 10006, 1, mode);
    }

    private void initViews() {

        adapter = new HomeAdapter(getActivity(), items,"2");
        layoutManager = new LinearLayoutManager(getActivity());
        vp3BottomRecycler.setLayoutManager(layoutManager);
        vp3BottomRecycler.setAdapter(adapter);

        vp3Refresh.setEnableRefresh(true);
        vp3Refresh.setEnableLoadMore(false);
        //刷新
        vp3Refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh indicator after a 1500 ms delay; no request is sent and the
                // list stays as it is.
                vp3Refresh.finishRefresh(1500);
            }
        });
        //加载更多
        vp3Refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Runs only while load-more is enabled, which initViews turns off just above.
                page++;
                loadPage(1);
            }
        });


    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode == 10006) {
            allProgressLl.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            if (response.data != null) {
                if (response.status == 0) {
                    // Status 0 is the echo of mode 0 from initData or a retry, so the list is
                    // replaced.
                    showPage((List<HomeBean.Bottom>) response.data, 0);
                    vp3Refresh.finishRefresh();
                } else if (response.status == 1) {
                    showPage((List<HomeBean.Bottom>) response.data, 1);
                    vp3Refresh.finishLoadMore();
                }
            } else {
                // Null data (a refused request) is handled as a failure.
                onFailure(response);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // A failed replacing load shows the retry panel; a failed load-more undoes its page step,
        // for example 4 back to 3.
        if (response.status == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allProgressLl.setVisibility(View.GONE);
            vp3Refresh.finishRefresh();
        } else if (response.status == 1) {
            page--;
            ToastUtil.show("加载失败,请检查网络后重试");
            vp3Refresh.finishLoadMore();
        }
    }

    private void showPage(List<HomeBean.Bottom> beans, int mode) {
        if (mode == 0) {
            // An empty first page keeps whatever is shown; only a non-empty one replaces the items
            // and scrolls to the top.
            if (beans != null && beans.size() > 0) {
                items.clear();
                items.addAll(beans);
                adapter.notifyDataSetChanged();
                vp3BottomRecycler.scrollToPosition(0);
            }
        } else {
            if (beans != null && beans.size() > 0) {
                items.addAll(beans);
                adapter.notifyDataSetChanged();
            } else {
                // An empty load-more means there is no further page, so page goes back to the last
                // one that held data.
                page--;
                ToastUtil.show("没有更多数据");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick(R.id.all_load_fail)
    public void onClick(View view) {
        // Retry hides the panel and reloads in mode 0 with the current page.
        if (view.getId() == R.id.all_load_fail) {
            allProgressLl.setVisibility(View.VISIBLE);
            allLoadFailRl.setVisibility(View.GONE);
            loadPage(0);
        }
    }


}
