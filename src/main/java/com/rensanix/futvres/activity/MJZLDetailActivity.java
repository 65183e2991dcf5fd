/*
 * Shows the profile of the master passed in through the launching Intent, with a paged list of
 * items loaded from the API below it. initView fills the header from the Intent extras, sets up
 * the RecyclerView and adapter, and wires pull-to-refresh and load-more to loadPage. loadPage
 * sends the current pageNo with request code 10047. Responses come back through onSuccess and
 * onFailure, which branch on result.status 0 for a replacing load and 1 for the next page, the two
 * values loadPage passes as loadType. pageNo and beanList carry state from one request to the
 * next.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.MjzlDetailAdapter;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.MJZLBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.utils.image.ImageLoadConfigMain;
import com.rensanix.futvres.utils.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名家详情
 */
public class MJZLDetailActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.mjzl_img)
    CircleImageView mjzlImg;
    @Bind(R.id.mjzl_name)
    TextView mjzlName;
    @Bind(R.id.mjzl_tj)
    LinearLayout mjzlTj;
    @Bind(R.id.mjzl_time)
    TextView mjzlTime;
    @Bind(R.id.mjzl_title)
    TextView mjzlTitle;
    @Bind(R.id.mjzl_information)
    RelativeLayout mjzlInformation;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;


    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;

    MjzlDetailAdapter adapter;
    LinearLayoutManager layoutManager;
    Context context;

    private String masterId;
    private String masterName;
    private String masterImg;
    private String masterIntro;
    private String originalCount;
    private String recommendCount;
/**
 * Page number sent with each request. It starts at 1, is reset to 1 on refresh, and is raised
 * before a load-more. It is lowered again when that load-more fails or returns an empty page, so
 * it tracks the last page actually shown.
 */
private int pageNo=1;
    /**
     * Holds every item shown; the adapter is handed this same list after each change.
     */
    List<MJZLBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mjzl_detail);
        ButterKnife.bind(this);
        context = this;
        // initView must run before the first load because it reads masterId from the Intent and
        // creates the adapter that onSuccess fills.
        initView();
        loadPage(0);
    }

    private void initView() {
        titleName.setText("名家详情");
        if (getIntent() != null) {
            Intent intent = getIntent();
           // Each extra is read as a String, so the caller must put all six as strings, including
           // the two counts.
           masterId = intent.getStringExtra("mj_id");
            masterName = intent.getStringExtra("mj_name");
            masterImg = intent.getStringExtra("mj_img");
            originalCount = intent.getStringExtra("mj_wzs");
            masterIntro = intent.getStringExtra("mj_jj");
            recommendCount = intent.getStringExtra("mj_tj");
        }

        ImageLoader.load(this, new ImageLoadConfigMain(context), masterImg, mjzlImg, R.mipmap.touxiang);

        mjzlName.setText(masterName);
        mjzlTime.setText("原创文章："+originalCount);
        mjzlTitle.setText(masterIntro);

        // mj_tj must hold decimal integer text, because parseInt throws on null or other text. The
        // loop adds that many icons to mjzlTj: "3" adds three ImageViews at indexes 0, 1 and 2,
        // and zero or a negative value adds none.
        int count = Integer.parseInt(recommendCount);
        for(int i=0;i<count;i++) {
            ImageView iv = new ImageView(context);
            // Each icon shows tj_xx, as in the columnist lists.
            iv.setBackgroundResource(R.mipmap.tj_xx);
            mjzlTj.addView(iv,i);
        }
        layoutManager = new LinearLayoutManager(context);
        adapter = new MjzlDetailAdapter(liveRecycle,context);
        liveRecycle.setLayoutManager(layoutManager);
        liveRecycle.setAdapter(adapter);

        liveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again from page 1 and asks for a replacing load (type 0).
                pageNo = 1;
                loadPage(0);
            }
        });
        liveRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is raised before the request so the next page is fetched; onSuccess and
                // onFailure lower it again if nothing arrives.
                pageNo++;
                loadPage(1);
            }
        });


    }


    private void  loadPage(int loadType){
        // The request carries the current masterId and pageNo, and this activity is the listener.
        // Code 10047 lets onSuccess recognise the reply. loadType is 0 for a first or refreshed
        // page and 1 for the next page.
        Map<String, String> params = RequestParams.create("App.Mixed_Cnfol.Mjzl",masterId,pageNo);
        ApiClient.getInstance().request(context, params, this, 10047, 1, loadType);

    }
    @Override
    @OnClick({R.id.all_load_fail, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retrying from the failure screen shows the spinner again and reloads with type 0 at
            // the current pageNo, so the result is handled as a replacing load.
            case R.id.all_load_fail:
                allProgress.setVisibility(View.VISIBLE);
                allLoadFailRl.setVisibility(View.GONE);
                loadPage(0);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse result) {
        // Responses with any other request code are ignored.
        if (result.requestCode == 10047) {
            if (result.data != null) {
                if(result.status == 0){
                    List<MJZLBean> beanListPage =(List) result.data;
                    // A status-0 result replaces the whole list. For example, after a refresh from
                    // page 3, only page 1's items remain.
                    beanList.clear();
                    beanList.addAll(beanListPage);
                    adapter.setData(beanList);
                    adapter.notifyDataSetChanged();
                    liveRefresh.finishRefresh();
                    allProgress.setVisibility(View.GONE);
                }else if(result.status == 1){
                    List<MJZLBean> beanListPage =(List) result.data;
                    // An empty page means no more data. pageNo goes back, for example from 4 to 3,
                    // so the next load-more asks for page 4 again.
                    if(beanListPage.size()!=0){
                        beanList.addAll(beanListPage);
                        adapter.setData(beanList);
                        adapter.notifyDataSetChanged();
                    }else{
                        pageNo--;
                        showToast("暂无更多数据！");
                    }
                    // finishLoadMore runs whether or not items arrived, so the footer indicator
                    // always stops.
                    liveRefresh.finishLoadMore();

                }
            } else {
                // When a reply carries no data, its message is shown and the matching refresh or
                // load-more indicator is stopped; for a load-more, pageNo is rolled back.
                showToast(result.message);
                allProgress.setVisibility(View.GONE);
                if (result.status == 0) {
                    liveRefresh.finishRefresh();
                } else {
                    pageNo--;
                    liveRefresh.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse result) {
        // A failed first or refreshed load swaps the spinner for the failure layout, whose tap
        // target retries through onClick. A failed load-more only rolls pageNo back and shows a
        // toast, keeping the items already listed.
        if(result.status == 0){
            allProgress.setVisibility(View.GONE);
            allLoadFailRl.setVisibility(View.VISIBLE);
            liveRefresh.finishRefresh();
        }else{
            pageNo--;
            liveRefresh.finishLoadMore();
            showToast("网络加载失败，请稍后重试！");
        }

    }

}
