/*
 * Lists forum posts page by page, lets the user follow or unfollow a post, and opens the posting
 * screen. Followed posts live in a preference-backed list that is loaded before the adapter is
 * built, updated on each follow click, and re-read when a matching RefreshBean arrives on
 * EventBus. Post loads go through ApiClient with request code 10052. page is reset to 1 before a
 * refresh, incremented before a load-more, and decremented when that load-more comes back empty,
 * refused or failed.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.rensanix.futvres.adapter.CommentAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlazaActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.find_recycler)
    RecyclerView findRecycler;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.find_refresh)
    SmartRefreshLayout find_refresh;
    @Bind(R.id.title_name)
    TextView titleName;

    Context context;
    LinearLayoutManager layoutManager;
    CommentAdapter adapter;

    List<GCLTBean> postList = new ArrayList<>();
    List<GCLTBean> attentionList;

    int page = 1;

    private void loadAttentionList() {
        attentionList = PreferenceHelper.getInstance().getList(PreferenceHelper.PrefKey.GZLIST.getText(), GCLTBean.class);
        // Falling back to an empty list lets the adapter and the follow handler iterate
        // attentionList without a null check.
        if (attentionList == null) {
            attentionList = new ArrayList<>();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gcpl);
        ButterKnife.bind(this);
        context = this;

        // This must run before initViews, which passes attentionList to the CommentAdapter
        // constructor.
        loadAttentionList();
        initViews();
        allProgressLl.setVisibility(View.VISIBLE);
        loadPosts(0);

        //eventBus注册
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean bean) {
        // Only these two sources trigger a reload. The "attention_refresh" event this activity
        // posts itself is ignored here, so a follow click does not reload this list.
        if (bean.getSource().equals("RefreshClass") || bean.getSource().equals("plaza_refresh")) {
            page = 1;
            allProgressLl.setVisibility(View.VISIBLE);
            // The re-read list is a new instance; it reaches the adapter through updateData on the
            // next successful load.
            loadAttentionList();
            loadPosts(0);
        }
    }

    private void initViews() {
        titleName.setText("论坛");

        adapter = new CommentAdapter(postList, context, attentionList);
        layoutManager = new LinearLayoutManager(context);
        findRecycler.setLayoutManager(layoutManager);
        findRecycler.setAdapter(adapter);
        // With no item animator, notifyItemChanged after a follow toggle redraws the row at once
        // instead of running the default change animation.
        findRecycler.setItemAnimator(null);

        //处理关注和取消关注
        adapter.setOnCommentActionListener(new CommentAdapter.OnCommentActionListener() {
            @Override
            public void onFollowClick(int position, int action) {
                // Any action other than 1 means unfollow. The first stored post whose id equals
                // the clicked post's id is removed and the whole list is written back under
                // GZLIST. If no id matches, nothing is stored or redrawn.
                if (action != 1) {
                    for (int i = 0; i < attentionList.size(); i++) {
                        if (attentionList.get(i).getId().equals(postList.get(position).getId())) {
                            attentionList.remove(i);
                            PreferenceHelper.getInstance().removeKey(PreferenceHelper.PrefKey.GZLIST);
                            PreferenceHelper.getInstance().putList(PreferenceHelper.PrefKey.GZLIST.getText(), attentionList);
                            adapter.notifyItemChanged(position);
                            break;
                        }
                    }
                } else {
                    // Follow appends the clicked post without checking for an existing entry with
                    // the same id.
                    attentionList.add(postList.get(position));
                    PreferenceHelper.getInstance().putList(PreferenceHelper.PrefKey.GZLIST.getText(), attentionList);
                    adapter.notifyItemChanged(position);
                }
                // This is posted after either branch, even when an unfollow found no match, so
                // subscribers listening for that source can refresh.
                EventBus.getDefault().post(new RefreshBean("attention_refresh"));
            }
        });

        //设置下拉刷新、上拉加载
        find_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadPosts(0);
            }
        });

        find_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadPosts(1);
            }
        });
    }


    /**
     * loadPosts sends whatever page currently holds. Callers that want the first page set page = 1
     * first, as the pull-down and onEvent do.
     */
    private void loadPosts(int selector) {
        Map<String, String> params = RequestParams.create("App.Comment_CURD.Get_list", AppConfig.APP_SOURCE, page);
        // The last argument is the selector. The response handlers treat status 0 as a refresh
        // result that replaces the list and 1 as a load-more result that appends.
        ApiClient.getInstance().request(context, params, this, 10052, 1, selector);
    }

    @Override
    @OnClick({R.id.title_back, R.id.lt_fb, R.id.all_load_fail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.lt_fb:
                if (LoginUtils.isLogin()) {
                    startActivity(new Intent(context, FeedBackActivity.class).putExtra("type", "2"));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;

            case R.id.all_load_fail:
                allLoadFailRl.setVisibility(View.GONE);
                allProgressLl.setVisibility(View.VISIBLE);
                loadPosts(0);
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        allProgressLl.setVisibility(View.GONE);
        allLoadFailRl.setVisibility(View.GONE);
        hideLoading();

        // Null data (a refused load) leaves the list as it is.
        if (response.requestCode == 10052 && response.data != null) {
            if (response.status == 0) {
                List<GCLTBean> data = (List<GCLTBean>) response.data;
                postList.clear();
                postList.addAll(data);
                adapter.updateData(postList, attentionList);
                find_refresh.finishRefresh();
            } else if (response.status == 1) {
                List<GCLTBean> data = (List<GCLTBean>) response.data;
                // For example, with three pages loaded page is 4 for the request. An empty answer
                // sets it back to 3, so the next pull-up asks for page 4 again.
                if (data.size() == 0) {
                    page--;
                    ToastUtil.show("已全部加载");
                } else {
                    postList.addAll(data);
                    adapter.updateData(postList, attentionList);
                }
                find_refresh.finishLoadMore();
            }
        } else if (response.requestCode == 10052) {
            // A refused load-more asks for the same page next time.
            if (response.status == 1) page--;
            find_refresh.finishRefresh();
            find_refresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        // No request-code check is needed because 10052 is the only request this activity sends. A
        // failed refresh shows the retry panel; a failed load-more keeps the current posts, rolls
        // page back and shows a toast.
        allProgressLl.setVisibility(View.GONE);
        if (response.status == 0) {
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
        // This pairs with the register call in onCreate so the bus stops delivering RefreshBean
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
