/*
 * Shows a list of flash news items that loads page by page. requestList sends the current lastId
 * with a type flag, and the shared onSuccess and onFailure callbacks read that flag back to either
 * replace the list and end a refresh or append to it and end a load-more. showList keeps liveList,
 * the adapter and lastId in step, so each later page starts after the last item already shown. The
 * spinner, the failure text and the showLoading indicator are switched around each request.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.LiveAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.bean.InformationLiveBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:快讯界面
 */
public class Kxfragment extends BaseFragment implements View.OnClickListener, ResponseListener {
    @Bind(R.id.kx_sskx_recycler)
    RecyclerView kxSskxRecycler;
    @Bind(R.id.kx_sskx_progress)
    ProgressBar kxSskxProgress;
    @Bind(R.id.kx_sskx_tv)
    TextView kxSskxTv;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;
    Context context;
    private LiveAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * lastId goes with every list request: the id of the last flash shown, so a load-more asks for
     * the flashes after it. Pull-to-refresh and the refresh button reset it to "0" before asking
     * again.
     */
    String lastId = "0";
    private List<InformationLiveBean> liveList = new ArrayList<InformationLiveBean>();

    @Override
    protected void initData() {
        // The spinner covers the first load; onSuccess or onFailure hides it again.
        kxSskxProgress.setVisibility(View.VISIBLE);
        requestList(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, then binds before initViews, which needs the bound views.
        View view = inflater.inflate(R.layout.kx, null);
        ButterKnife.bind(this, view);
        context = this.getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        // The adapter is handed liveList itself, and showList later refills that same list.
        adapter = new LiveAdapter(kxSskxRecycler);
        adapter.setData(liveList);
        layoutManager = new LinearLayoutManager(context);
        kxSskxRecycler.setLayoutManager(layoutManager);
        kxSskxRecycler.setNestedScrollingEnabled(false);
        kxSskxRecycler.setAdapter(adapter);

        //刷新
        liveRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull starts over from the top: lastId goes back to "0", then a replacing
                // request goes out.
                lastId = "0";
                requestList(0);
            }
        });
        //加载
        liveRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps lastId, so the request carries the id of the last item already
                // shown.
                requestList(1);
            }
        });

    }

    /**
     * Type 0 replaces the list and type 1 appends to it. The type goes out with the request and
     * comes back as response.status. Code 10012 tags these responses so the callbacks can pick them
     * out.
     */
    private void requestList(int type) {
        Map<String, String> params = RequestParams.serviceParams("App.Mixed_Silver.Kx", lastId);
        ApiClient.getInstance().request(context, params, this, 10012, 1, type);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        hideLoading();
        kxSskxProgress.setVisibility(View.GONE);
        // When the response has no data (a refused request), the list stays as it was and the
        // reply is handled as a failure.
        if (response.requestCode == 10012 && response.data != null) {
            // status carries the type given to requestList: 0 ends the refresh gesture, 1 ends the
            // load-more gesture.
            if (response.status == 0) {
                showList((List<InformationLiveBean>) response.data, 0);
                liveRefresh.finishRefresh();
            } else if (response.status == 1) {
                showList((List<InformationLiveBean>) response.data, 1);
                liveRefresh.finishLoadMore();
            }
        } else {
            // Replies tagged with another code also land here; onFailure then does nothing beyond
            // hideLoading.
            onFailure(response);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        if (response.requestCode == 10012) {
            // A failed first load or refresh shows the tappable failure text in place of the
            // spinner; a failed load-more only ends the gesture and shows a toast, leaving the
            // list as it was.
            if (response.status == 0) {
                kxSskxTv.setVisibility(View.VISIBLE);
                kxSskxProgress.setVisibility(View.GONE);
                liveRefresh.finishRefresh();
            } else {
                liveRefresh.finishLoadMore();
                ToastUtil.show("加载失败,请检查网络后重试");
            }
        }
    }


    private void showList(List<InformationLiveBean> data, int type) {
        // Example: a replacing page of three items clears liveList, fills it with those three,
        // sets lastId to the third item's id and scrolls to the top; an empty replacing page
        // changes nothing.
        if (type == 0) {
            if (data != null && data.size() > 0) {
                liveList.clear();
                liveList.addAll(data);
                lastId = data.get(data.size() - 1).getId();
                adapter.setData(liveList);
                adapter.notifyDataSetChanged();
                kxSskxRecycler.scrollToPosition(0);
            }
        } else {
            if (data != null && data.size() > 0) {
                liveList.addAll(data);
                // Appending 10 items to 20 gives 30, and lastId becomes the id of the 30th, so the
                // next load-more continues after it.
                lastId = data.get(data.size() - 1).getId();
                adapter.setData(liveList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty or null appended page means nothing more came back; the list and lastId
                // stay unchanged.
                ToastUtil.show("没有更多数据");
            }
        }
    }

    @OnClick({R.id.kx_refresh_tv, R.id.kx_sskx_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kx_refresh_tv://刷新
                // The indicator shown here is closed by hideLoading in either callback.
                showLoading(context);
                lastId = "0";
                requestList(0);
                break;
            case R.id.kx_sskx_tv://实时快讯加载失败
                // Retry after a failed load: the failure text gives way to the spinner and a
                // replacing request goes out.
                kxSskxProgress.setVisibility(View.VISIBLE);
                kxSskxTv.setVisibility(View.GONE);
                requestList(0);
                break;
        }
    }


}
