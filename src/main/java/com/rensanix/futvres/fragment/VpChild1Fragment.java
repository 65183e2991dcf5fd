/*
 * Shows a paged news list in a RecyclerView, fetched through ApiClient. Each received item is also
 * copied into the local greenDAO News table unless a row with the same title already exists.
 * Requests carry state 0 for a first load or refresh, which resets the page to 1, and state 1 for
 * load-more; the state comes back in response.status, so onSuccess and onFailure know whether to
 * replace or append. vp1_tv doubles as the error and retry view, and the search bar opens
 * SearchActivity. initData must run after createView, since it touches the bound progress bar, and
 * it sets the DAO session that showNews needs.
 */
package com.rensanix.futvres.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mob.tools.utils.DeviceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.activity.SearchActivity;
import com.rensanix.futvres.adapter.JSZLAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.JsZlBean;
import com.rensanix.futvres.bean.dao.News;
import com.rensanix.futvres.greendao.DaoSession;
import com.rensanix.futvres.greendao.NewsDao;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VpChild1Fragment extends BaseFragment implements ResponseListener {

    @Bind(R.id.vpchild_refresh1)
    SmartRefreshLayout vpchild_refresh;
    @Bind(R.id.stickyContentView1)
    RecyclerView stickyContentView;
    @Bind(R.id.vp1_tv)
    TextView vp1_tv;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    @Bind(R.id.search_title)
    LinearLayout search_title;
    Context context;
    int page = 1;
    private JSZLAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<JsZlBean> items = new ArrayList<>();
    DaoSession daoSession;
    String type;

    @SuppressLint("ValidFragment")
    public VpChild1Fragment(String type) {
        this.type = type;
    }

    @Override
    protected void initData() {
        // The application object is cast to MyApplication to get the shared DAO session.
        daoSession = ((MyApplication) DeviceHelper.getApplication()).getDaoSession();
        all_progress.setVisibility(View.VISIBLE);
        requestData(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vpchild_recycler1, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    /**
     * 获取数据
     * 0 第一次加载 1：上啦加载
     */
    private void requestData(int state) {
        // Resetting here means every state-0 caller, whether refresh, retry or first load, starts
        // from page 1 without setting page itself.
        if (state == 0) page = 1;
        Map<String, String> params = RequestParams.create("App.Mixed_Cnfol.Zx", "1615", page);
        ApiClient.getInstance().request(context, params, this,
                10085, 1, state);
    }

    /**
     * 设置适配器
     */
    private void initView() {
        adapter = new JSZLAdapter(context);
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);
        vpchild_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(0);
            }
        });
        vpchild_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is advanced before the request and stepped back by onFailure, or by
                // showNews on an empty page; for example, page 2 becomes 3, and an empty reply
                // returns it to 2.
                page++;
                requestData(1);
            }
        });
        vp1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the error text: it hides itself, shows the progress and reloads from
                // page 1.
                all_progress.setVisibility(View.VISIBLE);
                vp1_tv.setVisibility(View.GONE);
                requestData(0);
            }
        });
        search_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });
    }

    //获取数据成功
    @Override
    public void onSuccess(ApiResponse response) {
        all_progress.setVisibility(View.GONE);
        vp1_tv.setVisibility(View.GONE);
        // Null data in either mode shows the retry text instead of touching the list.
        if (response.requestCode == 10085) {
            List<JsZlBean> jsZlBeans;
            if (response.data != null) {
                // Status carries the state passed to requestData; the indicator for that mode is
                // finished after the list is updated.
                if (response.status == 0) {
                    jsZlBeans = (List<JsZlBean>) response.data;
                    showNews(jsZlBeans, 0);
                    vpchild_refresh.finishRefresh();
                } else if (response.status == 1) {
                    jsZlBeans = (List<JsZlBean>) response.data;
                    showNews(jsZlBeans, 1);
                    vpchild_refresh.finishLoadMore();
                }
            } else {
                vp1_tv.setVisibility(View.VISIBLE);
            }
        }

    }

    //获取数据失败
    @Override
    public void onFailure(ApiResponse response) {
        all_progress.setVisibility(View.GONE);
        // A failed first load or refresh shows the retry text; a failed load-more undoes its page
        // increment and shows a toast.
        if (response.status == 0) {
            vp1_tv.setVisibility(View.VISIBLE);
            vpchild_refresh.finishRefresh();
        } else {
            page--;
            vpchild_refresh.finishLoadMore();
            ToastUtil.show(getActivity(), "网络有点问题，请检查后重试");
        }
    }

    private void showNews(List<JsZlBean> jsZlBeans, int state) {
        //第一次加载
        if (state == 0) {
            // An empty first page leaves the current items in place instead of clearing them.
            if (jsZlBeans != null && jsZlBeans.size() > 0) {
                items.clear();
                items.addAll(jsZlBeans);
                // The same items list is passed on each update, so after an append the adapter
                // receives the grown list.
                adapter.setComments(items);
                stickyContentView.scrollToPosition(0);
            }
        }//上啦加载
        else {
            if (jsZlBeans != null && jsZlBeans.size() > 0) {
                items.addAll(jsZlBeans);
                adapter.setComments(items);
            } else {
                page--;
                ToastUtil.show("没有更多数据");
            }
        }
        // Caches the received items, not the whole list, into the News table. Titles are the
        // duplicate key, so an item whose title is already stored is skipped. The item's content
        // is stored as the source, and thumb2 is set empty.
        for (int i = 0; i < jsZlBeans.size(); i++) {
            List<News> queryNews = queryNewsByTitle(jsZlBeans.get(i).getTitle());
            if (queryNews.size() == 0) {
                News news = new News();
                news.setUrl(jsZlBeans.get(i).getUrl());
                news.setTitle(jsZlBeans.get(i).getTitle());
                news.setCreatedTime(jsZlBeans.get(i).getAddtime());
                news.setThumb2("");
                news.setSource(jsZlBeans.get(i).getContent());
                daoSession.insert(news);
            }
        }
    }

    /**
     * Returns the News rows whose title equals the given one; the caller only checks whether the
     * list is empty.
     */
    private List queryNewsByTitle(String title) {
        return daoSession.queryBuilder(News.class)
                .where(NewsDao.Properties.Title.eq(title))
                .orderAsc(NewsDao.Properties.Title)
                .list();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
