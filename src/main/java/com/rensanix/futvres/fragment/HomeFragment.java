/*
 * Fills a home screen from three separate requests: news shown in a marquee, a horizontal row of
 * cards, and a vertical list of columns that grows page by page. initData starts all three, and
 * each reply comes back through onSuccess or onFailure, which route it by request code. The cards
 * and columns sections each have their own progress and retry views, so a failure in one leaves
 * the other as it is. Load-more on the refresh layout asks for the next column page.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.View.MarqueeView;
import com.rensanix.futvres.activity.SilverZtActivity;
import com.rensanix.futvres.adapter.JSZLAdapter;
import com.rensanix.futvres.adapter.ZtCardAdapter;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.BaseFragment;
import com.rensanix.futvres.bean.InformationLiveBean;
import com.rensanix.futvres.bean.JsZlBean;
import com.rensanix.futvres.bean.ZtCardBean;
import com.rensanix.futvres.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements ResponseListener {

    Context context;
    @Bind(R.id.kx_content)
    MarqueeView kxContent;
    @Bind(R.id.find2_cjzt_progress)
    ProgressBar find2CjztProgress;
    @Bind(R.id.find2_cjzt_recycler)
    RecyclerView find2CjztRecycler;
    @Bind(R.id.find2_cjzt_load_fail)
    TextView find2CjztLoadFail;
    @Bind(R.id.find2_cjzl_progress)
    ProgressBar find2CjzlProgress;
    @Bind(R.id.find2_cjzl_recycler)
    RecyclerView find2CjzlRecycler;
    @Bind(R.id.find2_cjzl_load_fail)
    TextView find2CjzlLoadFail;
    @Bind(R.id.find2_refresh)
    SmartRefreshLayout find2_refresh;

    private ZtCardAdapter ztAdapter;

    /**
     * ztItems is replaced on each card reply with data, while zlItems only grows, since every
     * column reply is appended.
     */
    List<ZtCardBean> ztItems = new ArrayList<>();
    List<JsZlBean> zlItems = new ArrayList<>();
    JSZLAdapter zlAdapter;

    /**
     * Column page number. It starts at 1, is read in requestColumns and moves on with each page
     * of columns that arrives.
     */
    private int page = 1;

    /**
     * Each reply is routed by request code, so onSuccess does not depend on the order in which the
     * three answers arrive.
     */
    @Override
    protected void initData() {
        requestNews();
        requestZt();
        requestColumns(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        ztAdapter = new ZtCardAdapter(context);
        find2CjztRecycler.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        find2CjztRecycler.setAdapter(ztAdapter);

        zlAdapter = new JSZLAdapter(context);
        find2CjzlRecycler.setLayoutManager(new LinearLayoutManager(context));
        find2CjzlRecycler.setAdapter(zlAdapter);

        // Only load-more is set up here. It sends action 1, so a failed page only stops the
        // spinner instead of showing the retry view.
        find2_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestColumns(1);
            }
        });

    }

    /**
     * News and cards always ask for page 1 with action 0; only the columns move through pages.
     */
    private void requestNews() {
        Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Cnfol.Kx", 1);
        ApiClient.getInstance().request(context, params, this, 10012, 1, 0);
    }

    private void requestZt() {
        Map<String, String> params = RequestParams.buildPageParams("App.Mixed_Jinse.Zt1", 1);
        ApiClient.getInstance().request(context, params, this, 10084, 1, 0);
    }

    /**
     * page is read as it stands and moves on only when data arrives. Example: after pages 1 and 2
     * arrive page is 3, and if page 3 fails it stays 3, so the next request asks for it again.
     */
    private void requestColumns(int action) {
        Map<String, String> params = RequestParams.create("App.Mixed_Jinse.Zl", "zhuanlantuijian", page);
        ApiClient.getInstance().request(context, params, this, 10085, 1, action);
    }

    @OnClick({R.id.find2_cjzt_more, R.id.find2_cjzl_load_fail, R.id.find2_cjzt_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find2_cjzt_more:
              startActivity(new Intent(context, SilverZtActivity.class));
                break;
            // A retry sends action 0 with the current page, so it asks again for the page that
            // failed instead of starting over.
            case R.id.find2_cjzl_load_fail:
                find2CjzlProgress.setVisibility(View.VISIBLE);
                find2CjzlLoadFail.setVisibility(View.GONE);
                requestColumns(0);
                break;
            case R.id.find2_cjzt_load_fail:
                find2CjztLoadFail.setVisibility(View.GONE);
                find2CjztProgress.setVisibility(View.VISIBLE);
                requestZt();
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // News with null data or a nonzero status is dropped, since news has no progress or retry
        // view.
        if (response.requestCode == 10012) {
            if (response.data != null) {
                if (response.status == 0) {
                    List<InformationLiveBean> beans = (List<InformationLiveBean>) response.data;
                    showNotices(beans);
                }
            }
        } else if (response.requestCode == 10084) {
            // A card or column reply with null data (a refused request) is handled as a failure.
            if (response.data != null) {
                find2CjztProgress.setVisibility(View.GONE);
                find2CjztLoadFail.setVisibility(View.GONE);
                List<ZtCardBean> beanList = (List<ZtCardBean>) response.data;
                ztItems.clear();
                ztItems.addAll(beanList);
                ztAdapter.setData(ztItems);
            } else {
                onFailure(response);
            }
        } else if (response.requestCode == 10085) {
            if (response.data != null) {
                find2CjzlProgress.setVisibility(View.GONE);
                find2CjzlLoadFail.setVisibility(View.GONE);
                // Columns are appended whatever the action, and page moves on after any reply with
                // data, even an empty list.
                zlItems.addAll((List<JsZlBean>) response.data);
                zlAdapter.setComments(zlItems);
                page++;
            } else {
                onFailure(response);
            }
            // Runs on both branches, so the load-more spinner ends whether or not data came.
            find2_refresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        if (response.requestCode == 10084) {
            find2CjztLoadFail.setVisibility(View.VISIBLE);
            find2CjztProgress.setVisibility(View.GONE);
        } else if (response.requestCode == 10085) {
            // Status 0 comes from the first load or a retry, so the section's retry view is shown.
            // Otherwise a load-more failed, and only the spinner stops while the loaded columns
            // stay. News failures match neither code and change nothing.
            if (response.status == 0) {
                find2CjzlLoadFail.setVisibility(View.VISIBLE);
                find2CjzlProgress.setVisibility(View.GONE);
            } else {
                find2_refresh.finishLoadMore();
            }
        }
    }

    private void showNotices(List<InformationLiveBean> beans) {
        // For a null or empty list, null rather than an empty list goes to the marquee; otherwise
        // each bean's content becomes one notice, in the same order.
        List<String> noticesList = null;
        if (beans != null && beans.size() > 0) {
            noticesList = new ArrayList<>();
            for (InformationLiveBean liveBean : beans) {
                noticesList.add(liveBean.getContent());
            }
        }
        kxContent.setNotices(noticesList);
    }
}
