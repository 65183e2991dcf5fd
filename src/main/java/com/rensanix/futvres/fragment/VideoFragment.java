/*
 * Shows a paged list of video items with pull-to-refresh and load-more, fetched through ApiClient
 * with this fragment as the response listener. createView inflates and binds the layout and sets
 * up the list, and initData starts the first request. Each request carries a mode that comes back
 * in response.status: 0 replaces the list, anything else appends to it. The shared page counter is
 * reset by a refresh, advanced before a load-more, and stepped back when a load-more fails or
 * returns nothing. Any playing video is released when the fragment pauses or stops.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.adapter.VideoAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.VideoNewBean;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VideoFragment extends BaseFragment implements View.OnClickListener, ResponseListener {
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.title_back)
    LinearLayout title_back;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.title_head)
    RelativeLayout title_head;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout all_load_fail_rl;
    Context context;
    private VideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page number sent with the next request; starts at 1.
     */
    int page = 1;

    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<VideoNewBean> items = new ArrayList<>();

    String type;

    @SuppressLint("ValidFragment")
    public VideoFragment(String type) {
        this.type = type;
    }

    @Override
    protected void initData() {
        // Needs the views bound in createView; the progress bar is hidden again when the mode-0
        // response arrives, on success or failure.
        all_progress.setVisibility(View.VISIBLE);
        requestData(0);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_recycle, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }



    private void initView() {
        title_back.setVisibility(View.GONE);
        titleName.setText("视频");
        adapter = new VideoAdapter(items,context,"2");
        layoutManager = new LinearLayoutManager(context);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(adapter);
        live_recycle.setItemAnimator(null);
        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so the load-more asks for the next page; for
                // example, from page 2 it asks for 3, and a failed or empty reply returns page to
                // 2.
                page++;
                requestData(1);
            }
        });
    }

    private void requestData(int mode) {
        Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Oeeee.Sp", page);
        ApiClient.getInstance().request(getActivity(), params, this,
                10064, 1, mode);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        all_load_fail_rl.setVisibility(View.GONE);
        all_progress.setVisibility(View.GONE);
        // Only request code 10064 with non-null data updates the list.
        if (response.requestCode == 10064 && response.data != null) {
            if (response.status == 0) { //下拉刷新
                items.clear();
                List<VideoNewBean> beans = (List<VideoNewBean>) response.data;
                items.addAll(beans);
                adapter.notifyDataSetChanged();
                live_refresh.finishRefresh();
            } else { //上啦加载
                List<VideoNewBean> beans = (List<VideoNewBean>) response.data;
                // An empty page means the end of the list, so page is stepped back and the next
                // load-more asks for the same page again.
                if (beans.size() == 0) {
                    page--;
                    ToastUtil.show("暂无更多数据");
                } else {
                    items.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
                live_refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // Mode-0 failures replace the list area with the retry panel; load-more failures keep the
        // shown items, show a toast and undo the page increment.
        if (response.status == 0) {
            all_progress.setVisibility(View.GONE);
            live_refresh.finishRefresh();
            all_load_fail_rl.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.show("加载失败，请检查网络重试");
            live_refresh.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any Jzvd player so video does not keep playing while the fragment is
        // not in the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @OnClick(R.id.all_load_fail)
    @Override
    public void onClick(View v) {
        // Retry from the failure panel: shows the progress again and requests in mode 0, which
        // clears the list on success.
        all_progress.setVisibility(View.VISIBLE);
        all_load_fail_rl.setVisibility(View.GONE);
        requestData(0);
    }

}
