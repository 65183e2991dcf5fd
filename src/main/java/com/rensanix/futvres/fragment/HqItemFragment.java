/*
 * Shows one category's rows in a RecyclerView inside a pull-to-refresh layout, with a progress
 * panel and a failure panel around it. The category passed to the constructor is sent with every
 * request that loadData makes. initData, a pull to refresh and a tap on the retry view all go
 * through loadData. Replies come back to this fragment as the ResponseListener: onSuccess replaces
 * the rows and notifies the adapter, and onFailure swaps the progress panel for the failure panel.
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
import com.rensanix.futvres.adapter.HqItemAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.HqItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class HqItemFragment extends BaseFragment implements View.OnClickListener, ResponseListener {

    /**
     * Set once by the constructor and sent as the category parameter of each request.
     */
    String category;
    Context context;
    @Bind(R.id.hq_item_recycler)
    RecyclerView hqItemRecycler;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.hq_item_refresh)
    SmartRefreshLayout hqItemRefresh;
    LinearLayoutManager layoutManager;
    HqItemAdapter adapter;
    /**
     * Passed to the adapter in onSuccess. It is cleared and refilled on each successful reply,
     * never appended to.
     */
    List<HqItemBean> items = new ArrayList<>();
    public HqItemFragment(String category){
        this.category = category;
    }

    @Override
    protected void initData() {
       // The progress panel is shown here and hidden again by whichever of onSuccess or onFailure
       // answers.
       allProgressLl.setVisibility(View.VISIBLE);
       loadData();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hq_f_item, null);
        ButterKnife.bind(this, view);
        // setupViews needs this context for the layout manager and adapter, and loadData passes it
        // to ApiClient.
        context = getActivity();
        setupViews();
        return view;
    }

    private void setupViews(){
        layoutManager = new LinearLayoutManager(context);
        adapter = new HqItemAdapter(hqItemRecycler, context);
        hqItemRecycler.setLayoutManager(layoutManager);
        hqItemRecycler.setAdapter(adapter);
        hqItemRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
                // finishRefresh(1000) closes the refresh indicator after a one-second delay,
                // whether or not the request has answered by then.
                hqItemRefresh.finishRefresh(1000);
            }
        });
        hqItemRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            hqItemRefresh.finishLoadMore(1000);
            }
        });
    }

    private void loadData(){
        Map<String, String> param = RequestParams.create("App.Mixed_Hq.Sina_qh");
        param.put("category", category);
        // Request code 10066 comes back in response.requestCode and is checked in onSuccess.
        ApiClient.getInstance().request(context,param,this,10066,
                1,1);
    }


    @Override
    public void onSuccess(ApiResponse response) {
        allProgressLl.setVisibility(View.GONE);
        // The progress panel is hidden above for any request code. The rows change only for code
        // 10066 with non-null data, so a null payload keeps the old rows.
        if (response.requestCode == 10066){
            if (response.data != null){
                List<HqItemBean> resItems = (List<HqItemBean>)response.data;
                items.clear();
                items.addAll(resItems);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // The failure panel stays up until the retry view is tapped, and rows already shown are
        // left in place.
        allProgressLl.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.all_load_fail)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.all_load_fail:
                // Starts the reload and puts the panels back into the loading state that initData
                // sets up.
                loadData();
                allProgressLl.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                break;
        }
    }
}
