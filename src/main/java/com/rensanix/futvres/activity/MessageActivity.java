/*
 * Shows a titled screen with a pull-to-refresh layout. onCreate inflates the layout, binds the
 * views, then sets the title and the refresh and load-more listeners. Neither listener loads
 * anything; each only ends its animation after a delay. Tapping the back button closes the screen
 * through onClick.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rensanix.futvres.R;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.message_refresh)
    SmartRefreshLayout message_refresh;

    private List<MessageBean> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        // Must run after setContentView so the ids exist, and before setupViews, which reads the
        // bound fields.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        title_name.setText("系统消息");

        message_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 2000 ms, so the spinner stays for two seconds
                // on every pull.
                message_refresh.finishRefresh(2000);
            }
        });

        message_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                message_refresh.finishLoadMore(2000);
            }
        });

    }

    @Override
    @OnClick({R.id.title_back, R.id.load_fail_btn })
    public void onClick(View v) {
        // Both ids reach this method through the binder's debouncing listeners.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.load_fail_btn:
                break;
        }
    }
}
