/*
 * Shows one of five list kinds, chosen by the Intent's type extra "1" to "5", each with its own
 * adapter, request name and request code. onCreate binds the views, setupViews picks the adapter,
 * then loadData(0) runs. Pull-to-refresh resets page and reloads with flag 0, and load-more raises
 * page and calls loadData(1). ApiClient answers through onSuccess and onFailure, which branch on
 * status and request code to replace or append the matching list, end the right animation and
 * toggle the progress bar and failure panel.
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
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.adapter.ColumnListAdapter;
import com.rensanix.futvres.adapter.MjzlMainAdapter;
import com.rensanix.futvres.adapter.NewsListAdapter;
import com.rensanix.futvres.adapter.SilverZldpAdapter;
import com.rensanix.futvres.adapter.SilverZtAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.MJZLBean;
import com.rensanix.futvres.bean.QHBKBean;
import com.rensanix.futvres.bean.QHKTBean;
import com.rensanix.futvres.bean.SilverZTBean;
import com.rensanix.futvres.bean.SilverZldpBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoreFindActivity extends BaseActivity implements View.OnClickListener,ResponseListener{


    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;

    /**
     * Set to this in onCreate before setupViews and loadData, which hand it to layout managers,
     * adapters and ApiClient.
     */
    Context context;

    /**
     * type picks both the adapter and the request, title fills the header, and channel is sent
     * only for type "2". A type outside "1" to "5" leaves the list without an adapter, and
     * loadData then sends nothing.
     */
    String type;
    String title;
    String channel;

    /**
     * Only the layout manager and adapter for the chosen type are created; the other fields stay
     * null. Types "4" and "5" keep no layout manager field.
     */
    LinearLayoutManager bkLayoutManager;
    ColumnListAdapter bkAdapter;
    LinearLayoutManager zlLayoutManager;
    MjzlMainAdapter zlAdapter;
    LinearLayoutManager zxLayoutManager;
    NewsListAdapter zxAdapter;

    SilverZtAdapter ztAdapter;

    SilverZldpAdapter zldpAdapter;

    /**
     * 1-based page sent with each paged request; load-more raises it before asking, and an empty,
     * refused or failed append lowers it again. Example: page 3 comes back empty, page returns to
     * 2, so the next load-more asks for 3 again.
     */
    int page = 1;

    /**
     * Backing lists for the adapters. The bk, zx, zt and zldp lists are handed over again through
     * setData after each change. zlAdapter was built with zlList and sees changes to it directly.
     */
    List<QHBKBean> bkList = new ArrayList<>();
    List<MJZLBean> zlList = new ArrayList<>();
    List<QHKTBean> zxList = new ArrayList<>();
    List<SilverZTBean> ztList = new ArrayList<>();
    List<SilverZldpBean> zldpList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        context = this;
        setupViews();
        loadData(0);
    }

    private void setupViews() {
        allProgress.setVisibility(View.VISIBLE);
        if(getIntent() != null) {
            type = getIntent().getStringExtra("type");
            title = getIntent().getStringExtra("title");
            channel = getIntent().getStringExtra("channel");
        }
        titleName.setText(title);
        // Calling equals on the literal keeps a null type from throwing; a null type just matches
        // no branch.
        if("1".equals(type)){
            bkLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(bkLayoutManager);
            bkAdapter = new ColumnListAdapter(liveRecycle, context,this);
            liveRecycle.setAdapter(bkAdapter);
        }else if("2".equals(type)){
            zlLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(zlLayoutManager);
            zlAdapter = new MjzlMainAdapter(context, zlList,this);
            liveRecycle.setAdapter(zlAdapter);
        }else if("3".equals(type)){
            zxLayoutManager = new LinearLayoutManager(context);
            liveRecycle.setLayoutManager(zxLayoutManager);
            zxAdapter = new NewsListAdapter(liveRecycle, context,this);
            liveRecycle.setAdapter(zxAdapter);
        }else if("4".equals(type)){
            ztAdapter = new SilverZtAdapter(liveRecycle,context);
            liveRecycle.setLayoutManager(new LinearLayoutManager(context));
            liveRecycle.setAdapter(ztAdapter);
        }else if("5".equals(type)){
            zldpAdapter = new SilverZldpAdapter(liveRecycle,context,this);
            liveRecycle.setLayoutManager(new LinearLayoutManager(context));
            liveRecycle.setAdapter(zldpAdapter);
        }
        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging, so the first load-more after it asks for page 2.
                page = 1;
                loadData(0);
            }
        });
        liveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request so the request carries the next page.
                // onSuccess or onFailure lowers it again when nothing is added. Example: page 1 is
                // shown, so load-more sends page 2.
                page++;
                loadData(1);
            }
        });

    }

    @Override
    @OnClick({R.id.title_back,R.id.all_load_fail_rl,R.id.all_load_fail,R.id.live_refresh })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Retry shows the progress bar, hides the failure panel and reloads as a replacement,
            // using page as it currently stands.
            case R.id.all_load_fail_rl:
            case R.id.all_load_fail:
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadData(0);
        }
    }

    // flag 0 replaces the list, flag 1 appends the next page
    private void loadData(int flag ){
        // Each type sends its own method name, category argument and request code. The code comes
        // back in response.requestCode and selects the branch in onSuccess. The argument 1 before
        // flag is the same for every type.
        if("1".equals(type)){
            Map<String ,String > map = RequestParams.create("App.Mixed_Cnfol.Bk","9",page);
            ApiClient.getInstance().request(context,map,this,10046,1,flag);
        }else if("2".equals(type)){
            Map<String ,String > map = RequestParams.create("App.Mixed_Cnfol.Zl",channel,page);
            ApiClient.getInstance().request(context,map,this, 10047,1,flag);
        }else if("3".equals(type)){
            Map<String ,String > map = RequestParams.create("App.Mixed_Cnfol.Zx","4299",page);
            ApiClient.getInstance().request(context,map,this,10048,1,flag);
        }else if("4".equals(type)){
            // Type "4" uses create with no page, so page changes don't alter its request.
            Map<String ,String > map = RequestParams.create("App.Mixed_Silver.Zt");
            ApiClient.getInstance().request(context,map,this,10069,1,flag);
        }else if("5".equals(type)) {
            Map<String, String> map = RequestParams.create("App.Mixed_Silver.Zldp", "silver", page);
            ApiClient.getInstance().request(context, map, this, 10073, 1, flag);
        }
    }



    @Override
    public void onSuccess(ApiResponse response) {
        // Status 0 is handled as the reply to a full load: it replaces the list and ends the
        // refresh. Status 1 is handled as a load-more reply: it appends to the list and ends the
        // load-more.
        if(response.status == 0) {
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.GONE);
            // Null data shows the server's message and keeps the list as it was.
            if(response.data != null) {
                if (response.requestCode == 10046) {
                    List<QHBKBean> list = (List<QHBKBean>) response.data;
                    // Clear followed by addAll refills the field's own list rather than adopting
                    // the response's list, so later appends land in this same list.
                    bkList.clear();
                    bkList.addAll(list);
                    bkAdapter.setData(bkList);
                    bkAdapter.notifyDataSetChanged();
                } else if (response.requestCode == 10047) {
                    List<MJZLBean> list = (List<MJZLBean>) response.data;
                    zlList.clear();
                    zlList.addAll(list);
                    // No setData is needed here: zlAdapter holds zlList from its constructor, so
                    // refilling that list and notifying is enough.
                    zlAdapter.notifyDataSetChanged();
                } else if (response.requestCode == 10048) {
                    List<QHKTBean> list = (List<QHKTBean>) response.data;
                    zxList.clear();
                    zxList.addAll(list);
                    zxAdapter.setData(zxList);
                    zxAdapter.notifyDataSetChanged();
                }else if(response.requestCode == 10069){
                    List<SilverZTBean> list = (List<SilverZTBean>) response.data;
                    ztList.clear();
                    ztList.addAll(list);
                    ztAdapter.setData(ztList);
                    ztAdapter.notifyDataSetChanged();

                }else if(response.requestCode == 10073){
                    List<SilverZldpBean> list = (List<SilverZldpBean>) response.data;
                    zldpList.clear();
                    zldpList.addAll(list);
                    zldpAdapter.setData(zldpList);
                    zldpAdapter.notifyDataSetChanged();
                }

            }else {
                showToast(response.message);
            }
            // Runs for every status-0 reply, with or without data, so the pull spinner stops in
            // both cases.
            liveRefresh.finishRefresh();
        } else if(response.status == 1){
            if(response.data != null) {
                // A non-empty page is added to the end of the list. An empty one undoes the page++
                // done by load-more and shows a no-more-data toast.
                if (response.requestCode == 10046) {
                    List<QHBKBean> list = (List<QHBKBean>) response.data;
                    if (list.size() != 0) {
                        bkList.addAll(list);
                        bkAdapter.setData(bkList);
                        bkAdapter.notifyDataSetChanged();
                    } else {
                        page--;
                        showToast("暂无更多数据");
                    }

                } else if (response.requestCode == 10048) {
                    List<QHKTBean> list = (List<QHKTBean>) response.data;
                    if (list.size() != 0) {
                        zxList.addAll(list);
                        zxAdapter.setData(zxList);
                        zxAdapter.notifyDataSetChanged();
                    } else {
                        page--;
                        showToast("暂无更多数据");
                    }
                } else if (response.requestCode == 10047) {
                    List<MJZLBean> list = (List<MJZLBean>) response.data;
                    if (list.size() != 0) {
                        zlList.addAll(list);
                        zlAdapter.notifyDataSetChanged();
                    } else {
                        page--;
                        showToast("暂无更多数据");
                    }
                }else if(response.requestCode == 10073){
                    List<SilverZldpBean> list = (List<SilverZldpBean>) response.data;
                    if (list.size() != 0) {
                        zldpList.addAll(list);
                        zldpAdapter.setData(zldpList);
                        zldpAdapter.notifyDataSetChanged();
                    } else {
                        page--;
                        showToast("暂无更多数据");
                    }

                }
            }else {
                // A refused load-more asks for the same page next time.
                page--;
                showToast(response.message);
            }
            // Ends the load-more animation for every status-1 reply, whatever the request code.
            liveRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // A failure with status 0 shows the retry panel and ends the refresh. Any other status is
        // treated as a failed load-more: page steps back, the panel stays hidden and only a toast
        // appears.
        if(response.status == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
            allProgress.setVisibility(View.GONE);
        }else{
            page--;
            allLoadFailRl.setVisibility(View.GONE);
            liveRefresh.finishLoadMore();
            showToast("网络有点问题，请稍后重试！");
        }
    }
}
