/*
 * Shows a paged list of comment items from the "App.Comment_CURD.Get_list" service in a
 * RecyclerView with pull-to-refresh and load-more. The current page is held in page and the shown
 * items in dataList. onSuccess replaces or appends by the returned status, and onFailure steps the
 * page back. A followed subset, attentionList, is kept in PreferenceHelper under GZLIST and handed
 * to CommentAdapter. Follow taps update it and post an "attention_refresh" event, while
 * "RefreshClass" and "plaza_refresh" events restart the list from page one.
 */
package com.rensanix.futvres.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.activity.FeedBackActivity;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.adapter.CommentAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingFragment extends BaseFragment implements View.OnClickListener, ResponseListener {
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;

    /**
     * loadAttentionList replaces this with a new list object. The adapter receives the new one at
     * the next updateData call in onSuccess.
     */
    List<GCLTBean> attentionList;
    @Bind(R.id.find_recycler)
    RecyclerView findRecycler;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.find_refresh)
    SmartRefreshLayout find_refresh;
    Context context;
    CommentAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * A 1-based page number sent to the service. It is reset to 1 on refresh, advanced on
     * load-more and stepped back on an empty or failed load.
     */
    int page = 1;
    /**
     * The same list object is given to the adapter at construction and passed again through
     * updateData. A refresh clears and refills it in place.
     */
    List<GCLTBean> dataList = new ArrayList<>();

    @Override
    protected void initData() {
        // Shown before the first request; onSuccess and onFailure hide it.
        allProgressLl.setVisibility(View.VISIBLE);
        // A first-page load, since page is still 1 here.
        requestList(0);
        EventBus.getDefault().register(this);
    }

    private void loadAttentionList() {
        attentionList = PreferenceHelper.getInstance().getList(PreferenceHelper.PrefKey.GZLIST.getText(), GCLTBean.class);
        // An empty list replaces null so the adapter and the follow handler can iterate it.
        if (attentionList == null) {
            attentionList = new ArrayList<>();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gcpl, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Must run before initList, which hands attentionList to the adapter.
        loadAttentionList();
        initList();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean refreshBean) {
        // The follow list is read again so the rows show the follow state now stored under GZLIST.
        if (refreshBean.getSource().equals("RefreshClass") || refreshBean.getSource().equals("plaza_refresh")) {
            page = 1;
            allProgressLl.setVisibility(View.VISIBLE);
            loadAttentionList();
            requestList(0);
        }
    }

    private void initList() {
        adapter = new CommentAdapter(dataList, context, attentionList);
        layoutManager = new LinearLayoutManager(context);
        findRecycler.setLayoutManager(layoutManager);
        findRecycler.setAdapter(adapter);
        // With no item animator, notifyItemChanged after a follow tap redraws the row without a
        // change animation.
        findRecycler.setItemAnimator(null);

        adapter.setOnCommentActionListener(new CommentAdapter.OnCommentActionListener() {
            @Override
            public void onFollowClick(int itemNumber, int flag) {
                // flag 1 adds the item and any other value removes it by id. The row is redrawn,
                // on removal only when a matching id was found.
                if (flag != 1) {//取消收藏
                    for (int i = 0; i < attentionList.size(); i++) {
                        if (attentionList.get(i).getId().equals(dataList.get(itemNumber).getId())) {
                            attentionList.remove(i);
                            // The key is removed and then written again with the shortened list.
                            PreferenceHelper.getInstance().removeKey(PreferenceHelper.PrefKey.GZLIST);
                            PreferenceHelper.getInstance().putList(PreferenceHelper.PrefKey.GZLIST.getText(), attentionList);
                            adapter.notifyItemChanged(itemNumber);
                            break;
                        }
                    }
                } else {
                    attentionList.add(dataList.get(itemNumber));
                    PreferenceHelper.getInstance().putList(PreferenceHelper.PrefKey.GZLIST.getText(), attentionList);
                    adapter.notifyItemChanged(itemNumber);
                }

                // Posted on every tap, even when no matching id was found. This fragment does not
                // itself react to "attention_refresh".
                EventBus.getDefault().post(new RefreshBean("attention_refresh"));
            }
        });

        find_refresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestList(0);
            }
        });

        find_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onSuccess and onFailure step it back on
                // an empty page or a failure.
                page++;
                requestList(1);
            }
        });
    }

    private void requestList(int flag) {
        Map<String, String> map = RequestParams.create(
                "App.Comment_CURD.Get_list", AppConfig.APP_SOURCE, page);
        // 10052 identifies this response in onSuccess. The flag (0 refresh, 1 load more) comes back
        // as apiResponse.status and decides whether to replace or append.
        ApiClient.getInstance().request(context, map, this, 10052, 1, flag);
    }

    @OnClick({R.id.all_load_fail, R.id.lt_fb})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_load_fail:
                // Retry hides the failure panel, shows the progress view and asks again with flag
                // 0, so the result replaces the list.
                allLoadFailRl.setVisibility(View.GONE);
                allProgressLl.setVisibility(View.VISIBLE);
                requestList(0);
                break;
            case R.id.lt_fb:
                if (LoginUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class).putExtra("type", "2"));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        // Hidden up front, so the failure panel comes back only if the response is then handed to
        // onFailure.
        allProgressLl.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.GONE);
        hideLoading();

        if (apiResponse.requestCode == 10052 && apiResponse.data != null) {
            if (apiResponse.status == 0) {
                List<GCLTBean> list = (List<GCLTBean>) apiResponse.data;
                // The list object is cleared and refilled rather than replaced, because the
                // adapter holds this same reference.
                dataList.clear();
                dataList.addAll(list);
                adapter.updateData(dataList, attentionList);
                find_refresh.finishRefresh();
            } else if (apiResponse.status == 1) {
                List<GCLTBean> list = (List<GCLTBean>) apiResponse.data;
                // Example: load-more moved page from 2 to 3. An empty page 3 sets it back to 2, so
                // the next pull asks for page 3 again.
                if (list.size() == 0) {
                    page--;
                    ToastUtil.show("已全部加载");
                } else {
                    dataList.addAll(list);
                    adapter.updateData(dataList, attentionList);
                }
                find_refresh.finishLoadMore(); //上拉加载完成
            }
        } else {
            // Null data (a refused request) is handled as a failure.
            onFailure(apiResponse);
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        allProgressLl.setVisibility(View.GONE);
        // Status 0 (a refresh or the first load) shows the retry panel. Any other status is a
        // load-more, so the page advanced in onLoadMore is undone, e.g. 3 back to 2.
        if (apiResponse.status == 0) {
            find_refresh.finishRefresh();
            allLoadFailRl.setVisibility(View.VISIBLE);
        } else {
            page--;
            find_refresh.finishLoadMore();
            ToastUtil.show("加载失败，请稍后重试!");
            allLoadFailRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
