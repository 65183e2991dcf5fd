/*
 * Shows one forum comment, passed in through intent extras, with the paged list of replies to it,
 * and lets a logged-in user post a reply. onCreate reads the extras, sets up the list and refresh
 * callbacks, then starts the first load. Requests go through ApiClient with this activity as
 * listener, and onSuccess and onFailure tell list loads (code 10055) from reply posts (10057).
 * page is shared state: a pull-down resets it to 1, a pull-up increments it before the request,
 * and an empty, refused or failed load-more decrements it again.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.rensanix.futvres.adapter.CommentAdapter2;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlActivity extends BaseActivity implements View.OnClickListener, ResponseListener {


    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.pl_title)
    TextView plTitle;
    @Bind(R.id.pl_content)
    TextView plContent;
    @Bind(R.id.pl_time)
    TextView plTime;
    @Bind(R.id.pl_recycler)
    RecyclerView plRecycler;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.main_pl_et)
    EditText mainPlEt;
    @Bind(R.id.main_pl_submit)
    TextView mainPlSubmit;
    @Bind(R.id.pl_refresh)
    SmartRefreshLayout plRefresh;
    @Bind(R.id.all_load_fail)
    TextView all_load_fail;

    /**
     * These are filled from the intent extras in initViews. plId keys both the reply-list request
     * and the reply post, so it must be read before the first loadComments.
     */
    String plTimeText;
    String plContentText;
    String plUser;
    String plId;

    //当前的页数
    private int page = 1;

    Context context;
    LinearLayoutManager layoutManager;
    CommentAdapter2 adapter;
    /**
     * This list is handed to CommentAdapter2 once in initViews. Later loads only clear and refill
     * this same instance and then call notifyDataSetChanged; no new list is ever assigned.
     */
    List<GCLTBean> commentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_pl);
        ButterKnife.bind(this);
        context = this;

        // initViews must run first because it reads plId for the request and creates the adapter
        // that onSuccess notifies.
        initViews();
        loadComments(0);
    }

    private void initViews() {

        allProgressLl.setVisibility(View.VISIBLE);
        titleName.setText("评论详情");

        if (getIntent() != null) {
            plId = getIntent().getStringExtra("pl_id");
            plUser = getIntent().getStringExtra("pl_user");
            plTimeText = getIntent().getStringExtra("pl_time");
            plContentText = getIntent().getStringExtra("pl_content");
        }

        plTitle.setText(plUser);
        plTime.setText(plTimeText);
        plContent.setText(plContentText);

        adapter = new CommentAdapter2(commentList, context);
        layoutManager = new LinearLayoutManager(context);
        plRecycler.setLayoutManager(layoutManager);
        plRecycler.setAdapter(adapter);

        //设置下拉刷新和上拉加载
        plRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //这里执行下拉逻辑
                loadComments(0);
            }
        });

        plRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //这里执行上拉逻辑
                page++;
                loadComments(1);
            }
        });
    }

    private void loadComments(int selector) {
        // selector 0 is the refresh path and 1 the load-more path. The value goes as the last
        // argument of request, and the response handlers branch on response.status 0 and 1 in
        // those same roles.
        if (selector == 0) page = 1;
        Map<String, String> params = RequestParams.create("App.Comment_ReplyCURD.Get_list", plId, page);
        ApiClient.getInstance().request(context, params, this, 10055, 1, selector);
    }

    private void submitComment(String comment) {
        Map<String, String> params = RequestParams.getAddReplyParams("App.Comment_ReplyCURD.Add", plId, comment);
        // 10057 marks the reply post. On success, onSuccess clears the input and reloads from page
        // 1 so the new reply appears in the list.
        ApiClient.getInstance().request(context, params, this, 10057, 1, 0);
    }


    @Override
    @OnClick({R.id.title_back, R.id.main_pl_submit, R.id.all_load_fail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            //回复楼主
            case R.id.main_pl_submit:
                // Logged-out users are sent to LoginActivity and their typed text stays in the
                // box. Only non-blank text is submitted, and it is trimmed first.
                if (LoginUtils.isLogin()) {
                    if (mainPlEt.getText().toString().trim().length() == 0) {
                        showToast("请输入您要回复的内容！");
                    } else {
                        hideKeyboard(context);
                        submitComment(mainPlEt.getText().toString().trim());
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;

            case R.id.all_load_fail:
                // Retry from the failure panel starts over at page 1 with the full-screen progress
                // shown, the same as the first load.
                allProgressLl.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadComments(0);
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        hideLoading();
        allProgressLl.setVisibility(View.GONE);
        if (response.requestCode == 10055) {
            if (response.success) {
                if (response.status == 0) {
                    List<GCLTBean> data = (List<GCLTBean>) response.data;
                    // An empty first page clears the list and reuses the failure panel as an
                    // empty-state message. Making it unclickable stops a tap on that message from
                    // reaching the retry branch in onClick; onFailure makes it clickable again.
                    if (data.size() == 0) {
                        commentList.clear();
                        adapter.notifyDataSetChanged();
                        allLoadFailRl.setVisibility(View.VISIBLE);
                        all_load_fail.setText("暂无评论，快来抢占沙发吧~~");
                        all_load_fail.setClickable(false);
                    } else {
                        allLoadFailRl.setVisibility(View.GONE);
                        commentList.clear();
                        commentList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    plRefresh.finishRefresh();
                } else if (response.status == 1) {
                    List<GCLTBean> data = (List<GCLTBean>) response.data;
                    if (data.size() == 0) {
                        // The next pull asks for the same page, which may hold new replies by then.
                        page--;
                        ToastUtil.show("暂无更多评论");
                    } else {
                        commentList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    plRefresh.finishLoadMore();
                }
            } else if (response.status == 0) {
                plRefresh.finishRefresh();
            } else {
                // A refused load-more undoes the page++ made before the request.
                plRefresh.finishLoadMore();
                page--;
            }
        } else if (response.requestCode == 10057) {
            if (response.success) {
                hideLoading();
                hideKeyboard(context);
                showToast("回复成功！");
                mainPlEt.setHint("回复内容...");
                mainPlEt.setText("");
                loadComments(0);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // Only a failed refresh shows the retry panel. A failed load-more keeps the loaded replies
        // on screen, rolls page back and shows a toast.
        if (response.requestCode == 10055) {
            if (response.status == 0) {
                allProgressLl.setVisibility(View.GONE);
                allLoadFailRl.setVisibility(View.VISIBLE);
                all_load_fail.setClickable(true);
                plRefresh.finishRefresh();
            } else {
                plRefresh.finishLoadMore();
                page--;
                ToastUtil.show("加载失败，请检查网络重试");
            }
        } else {
            ToastUtil.show("回复失败，请检查网络重试");
        }
    }
}
