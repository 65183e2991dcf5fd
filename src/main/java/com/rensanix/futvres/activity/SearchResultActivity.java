/*
 * Shows stored News rows whose title contains the query passed in the searchTitle extra. onCreate
 * inflates the shared list layout, binds views, shows the progress bar, takes the DaoSession and
 * calls initList. initList sets the title, runs the local query synchronously and hands the result
 * to a vertical list adapter. onViewClicked finishes the screen when back is tapped.
 */
package com.rensanix.futvres.activity;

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
import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.searchResultAdapter;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.dao.News;
import com.rensanix.futvres.greendao.DaoSession;
import com.rensanix.futvres.greendao.NewsDao;

import java.util.List;

public class SearchResultActivity extends BaseActivity {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView liveRecycle;
    @Bind(R.id.all_progress)
    ProgressBar allProgress;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout liveRefresh;

    DaoSession dao;

    String searchTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);

        allProgress.setVisibility(View.VISIBLE);

        dao = MyApplication.getInstance().getDaoSession();
        initList();
    }

    private void initList() {
        searchTitle = getIntent().getStringExtra("searchTitle");

        titleName.setText(searchTitle);

        // Wrapping the query in % makes the LIKE a substring match, e.g. the query gold matches
        // the title "Spot gold rises". A % or _ typed by the user also acts as a wildcard, and a
        // missing extra yields the pattern %null%.
        List<News> news = dao.queryBuilder(News.class)
            .where(NewsDao.Properties.Title.like("%" + searchTitle + "%"))
            .list();

        liveRecycle.setLayoutManager(new LinearLayoutManager(this));
        liveRecycle.setAdapter(new searchResultAdapter(this, this, news));

        allProgress.setVisibility(View.GONE);
    }

    @OnClick({R.id.title_back, R.id.all_load_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
