/*
 * Loads one topic's detail from the remote API and shows its intro line and item list. onCreate
 * binds views, then initViews shows the progress bar, reads the detail_url extra and attaches the
 * list adapter. loadDetail then sends a single request with this activity as the ResponseListener.
 * onSuccess fills the intro text and replaces the items. onFailure swaps the progress bar for a
 * tappable failure text whose click calls loadDetail again.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.adapter.SilverZtDetailAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.SilverZtDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SilverZtDetailActivity extends BaseActivity implements ResponseListener {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.silverzt_detail_progress)
    ProgressBar silverztDetailProgress;
    @Bind(R.id.silverzt_detail_recycler)
    RecyclerView silverztDetailRecycler;
    @Bind(R.id.silverzt_detail_fail)
    TextView silverztDetailFail;
    @Bind(R.id.silverzt_detail_jj)
    TextView silverzt_detail_jj;
    @Bind(R.id.silverzt_detail_refresh)
    SmartRefreshLayout silverztDetailRefresh;

    Context context;
    String detailUrl;

    /**
     * Reused list holding the current items; it is cleared and refilled on each successful load
     * rather than reallocated.
     */
    List<SilverZtDetailBean.ListBean.DataBeanX> items = new ArrayList<>();
    SilverZtDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.silverzt_detail);
        ButterKnife.bind(this);

        context = this;
        // initViews must run first because loadDetail sends detailUrl, which initViews reads from
        // the intent.
        initViews();
        loadDetail();
    }

    private void initViews() {
        titleName.setText("专题详情");
        silverztDetailProgress.setVisibility(View.VISIBLE);

        detailUrl = getIntent().getStringExtra("detail_url");

        adapter = new SilverZtDetailAdapter(context);
        silverztDetailRecycler.setLayoutManager(new LinearLayoutManager(context));
        silverztDetailRecycler.setAdapter(adapter);

    }

    private void loadDetail() {
        // detailUrl is null when the detail_url extra was not supplied, and it is passed to
        // serviceParams as is.
        Map<String, String> map = RequestParams.serviceParams("App.Mixed_Jinse.Zt2", detailUrl);
        ApiClient.getInstance().request(context, map, this, 10070, 1, 0);
    }

    @OnClick({R.id.title_back, R.id.silverzt_detail_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.silverzt_detail_fail:
                silverztDetailProgress.setVisibility(View.VISIBLE);
                silverztDetailFail.setVisibility(View.GONE);

                loadDetail();
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.data != null) {
            silverztDetailProgress.setVisibility(View.GONE);

            SilverZtDetailBean bean = (SilverZtDetailBean) response.data;

            // The intro text is the top block's title with a fixed prefix.
            silverzt_detail_jj.setText("导读：" + bean.getTop().getData().getTitle());
            items.clear();
            items.addAll(bean.getList().getData());
            adapter.setData(items);

            silverztDetailRefresh.finishRefresh();
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        silverztDetailProgress.setVisibility(View.GONE);
        // The failure text becomes visible while the list is left as it was, so items from an
        // earlier success stay in the adapter.
        silverztDetailFail.setVisibility(View.VISIBLE);
        silverztDetailRefresh.finishRefresh();
    }
}
