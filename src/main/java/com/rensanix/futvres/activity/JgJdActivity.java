/*
 * Shows a paged list of GuiJInShuBean rows through GuiJinShuAdapter. onCreate shows the base
 * loading indicator, wires the list and the refresh callbacks, and requests page 1 under request
 * code 10038. onSuccess and onFailure read response.status as a refresh (0) or a load-more (1),
 * pass the rows to handleData, end the matching SmartRefreshLayout animation and hide the loading
 * indicator. The page counter is shared: refresh sets it to 1, load-more raises it before the
 * request, and a refused or failed load-more lowers it again.
 */
package com.rensanix.futvres.activity;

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
import com.rensanix.futvres.adapter.GuiJinShuAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.GuiJInShuBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JgJdActivity extends BaseActivity implements View.OnClickListener ,ResponseListener {

    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.title_name)
    TextView title_name;
    private LinearLayoutManager layoutManager;
    private GuiJinShuAdapter adapter;
    /**
     * The refresh callback resets this to 1 and the load-more callback increments it before each load.
     */
    int page=1;
    /**
     * Backing list handed to the adapter on every setData call; handleData clears or appends to it
     * in place.
     */
    private List<GuiJInShuBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        showLoading(this);
        initView();
        loadData(0);
    }

    /**
     * loadData never touches page. onRefresh sets it to 1 before calling, and the first call
     * relies on the field starting at 1.
     */
    private void loadData(int flag){
        // The page goes out as a decimal string, so page 3 is sent as "3".
        Map<String, String> params = RequestParams.pageParams("" + page);
        ApiClient.getInstance().request(this, params, this, 10038, 2, flag);
    }

    private void initView() {
        title_name.setText("金银币知识");
        adapter = new GuiJinShuAdapter(live_recycle, this,this);
        adapter.setData(list);
        layoutManager=new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);
        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(0);
            }
        });

        live_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData(1);
            }
        });
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View view){
        // Every click routed here finishes the activity, without checking which view was tapped.
        finish();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Responses with any other request code are ignored completely, including the hideLoading
        // call below.
        if (response.requestCode == 10038) {
            if (response.data != null) {
                if (response.status == 0) {
                    List<GuiJInShuBean> list = (List<GuiJInShuBean>) response.data;
                    handleData(list, 0);
                    live_refresh.finishRefresh();
                } else if (response.status == 1) {
                    List<GuiJInShuBean> list = (List<GuiJInShuBean>) response.data;
                    handleData(list, 1);
                    live_refresh.finishLoadMore();
                }
            } else {
                // A refused load ends its refresh or load-more; a refused load-more asks for the
                // same page next time.
                if (response.status == 0) {
                    live_refresh.finishRefresh();
                } else {
                    page--;
                    live_refresh.finishLoadMore();
                }
            }
            // The loading indicator is hidden after the branch, for both accepted and refused
            // responses to this request.
            hideLoading();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // Status 0 is the refresh path; any other status is treated as a load-more. For example,
        // page steps back from 3 to 2, so the next load-more asks for page 3 again.
        if (response.status==0) {
            live_refresh.finishRefresh();
        }else {
            page--;
            live_refresh.finishLoadMore();
        }
        // The network-problem toast is shown for both the refresh and the load-more case.
        ToastUtil.show(this, "网络有点问题，请检查后重试");
    }

    /**
     * Flag 0 replaces list and scrolls to the top, but only when rows arrived; an empty or null
     * refresh keeps the previous rows. Flag 1 appends, or shows a no-more-data toast when the page
     * is empty.
     */
    private void handleData(List<GuiJInShuBean> news, int flag) {
        if (flag == 0) {
            if (news != null && news.size() > 0) {
                this.list.clear();
                this.list.addAll(news);
                // The same list instance is passed each time, then notifyDataSetChanged redraws
                // every row.
                adapter.setData(this.list);
                adapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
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
