package com.rensanix.futvres.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.HomeAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.HomeMiddle;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists one category's items. Pull-to-refresh reloads page 1 and replaces the list; the listener
 * passed to setOnLoadMoreListener appends the next page.
 */
@SuppressLint("ValidFragment")
public class GoldClassItem2Fragment extends BaseFragment implements ResponseListener {
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;

    /**
     * Sent as the page number of every request; pages count from 1. initData does not assign it,
     * so the first load sends whatever value it already holds.
     */
    int page = 1;
    String category;

    private HomeAdapter adapter;
    private List<HomeMiddle> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /** The system makes the fragment again with this one; createView reads the arguments. */
    public GoldClassItem2Fragment() {
    }

    @SuppressLint("ValidFragment")
    public GoldClassItem2Fragment(String category) {
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    protected void initData() {
        allProgressLl.setVisibility(View.VISIBLE);
        requestData(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, view);
        category = getArguments().getString("category");
        initViews();
        return view;
    }

    // action 0 replaces the list, 1 appends the next page
    private void requestData(int action) {
        Map<String, String> params = RequestParams.create("App.Mixed_Jinse.Zx", category, page);
        // Request code 10028 lets onSuccess recognise this reply. The action value comes back as
        // ApiResponse.status and decides whether the list is replaced or appended.
        ApiClient.getInstance().request(getActivity(), params, this, 10028, 1, action);
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        vp3BottomRecycler.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(getActivity(), items);
        vp3BottomRecycler.setAdapter(adapter);
        vp3Refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from page 1 and replaces the list.
                page = 1;
                requestData(0);
            }
        });
        vp3Refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If that page comes back empty or fails,
                // updateList or onFailure steps it back so the next attempt asks for the same
                // number again.
                page++;
                requestData(1);
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        allLoadFailRl.setVisibility(View.GONE);
        allProgressLl.setVisibility(View.GONE);
        // A reply with null data (a refused request) is handled as a failure and leaves the list
        // as it was.
        if (response.requestCode == 10028 && response.data != null) {
            if (response.status == 0) {
                updateList((List<HomeMiddle>) response.data, 0);
                vp3Refresh.finishRefresh();
            } else if (response.status == 1) {
                updateList((List<HomeMiddle>) response.data, 1);
                vp3Refresh.finishLoadMore();
            }
        } else {
            onFailure(response);
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // A failed replace shows the retry panel. A failed append keeps the items already shown
        // and steps the page back, so the next load-more asks for the same page.
        if (response.status == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allProgressLl.setVisibility(View.GONE);
            vp3Refresh.finishRefresh();
        } else {
            page--;
            vp3Refresh.finishLoadMore();
        }
        ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
    }

    /**
     * Action 0 replaces the list only when the new data is non-empty, so an empty reply keeps the
     * old items. Any other action appends. An empty page undoes the increment: if page 3 is
     * requested and nothing comes back, page returns to 2.
     */
    private void updateList(List<HomeMiddle> beanList, int action) {
        if (action == 0) {
            if (beanList != null && beanList.size() > 0) {
                items.clear();
                items.addAll(beanList);
                adapter.notifyDataSetChanged();
                vp3BottomRecycler.scrollToPosition(0);
            }
        } else {
            if (beanList != null && beanList.size() > 0) {
                items.addAll(beanList);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
    }

    /**
     * Retrying from the failure panel reloads as a replace, using the current page value.
     */
    @OnClick(R.id.all_load_fail)
    public void onViewClicked() {
        allProgressLl.setVisibility(View.VISIBLE);
        allLoadFailRl.setVisibility(View.GONE);
        requestData(0);
    }
}
