/*
 * Search screen that keeps past queries in a local greenDAO History table. onCreate inflates the
 * layout, binds views, fetches the DaoSession from the application and calls initHistory, which
 * loads all History rows into a list-style RecyclerView and wires the text field. Pressing Enter
 * with non-blank text stores the trimmed query, reloads the history into the adapter and opens
 * SearchResultActivity with it under the searchTitle extra. Clicks on back, clear and
 * clear-history are routed by ID through onViewClicked.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.adapter.HistoryAdapter;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.dao.History;
import com.rensanix.futvres.greendao.DaoSession;
import com.rensanix.futvres.utils.ToastUtil;

import java.util.List;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.search_ec)
    EditText searchEc;
    @Bind(R.id.search_clear)
    ImageView searchClear;
    @Bind(R.id.search_clear_history)
    TextView searchClearHistory;
    @Bind(R.id.search_history_rl)
    RelativeLayout searchHistoryRl;
    @Bind(R.id.search_history_recycler)
    RecyclerView searchHistoryRecycler;

    Context context;
    DaoSession dao;

    /**
     * Whole History table as last read. It is replaced rather than mutated after each insert or
     * delete, then pushed to the adapter.
     */
    List<History> histories;
    HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);

        context = this;
        // Must be set before initHistory, which reads through dao immediately.
        dao = MyApplication.getInstance().getDaoSession();
        initHistory();
    }

    private void initHistory() {
        histories = dao.loadAll(History.class);

        searchHistoryRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new HistoryAdapter(histories, context);
        searchHistoryRecycler.setAdapter(historyAdapter);

        // With no stored queries the history block starts hidden; the Enter handler makes it
        // visible again after the first insert.
        if (histories.size() == 0) {
            searchHistoryRl.setVisibility(View.GONE);
        }

        searchEc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field has text, including whitespace-only
                // text, since this check does not trim.
                if (searchEc.getText().toString().length() == 0) {
                    searchClear.setVisibility(View.INVISIBLE);
                } else {
                    searchClear.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果enter（回车键）按下做自己的操作
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (searchEc.getText().toString().trim().length() != 0) {

                        History history = new History();
                        history.setSearchName(searchEc.getText().toString().trim());
                        // insertOrReplace overwrites an existing row with the same primary key
                        // instead of failing on the conflict.
                        dao.insertOrReplace(history);

                        searchHistoryRl.setVisibility(View.VISIBLE);
                        histories = dao.loadAll(History.class);
                        historyAdapter.setHistories(histories);

                        startActivity(new Intent(context, SearchResultActivity.class)
                            .putExtra("searchTitle", searchEc.getText().toString().trim()));
                    } else {
                        ToastUtil.show("请输入需要搜索的内容");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own Enter
                // handling still runs after this.
                return false;
            }
        });
    }

    @OnClick({R.id.search_back, R.id.search_clear, R.id.search_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_clear:
                // Setting empty text triggers afterTextChanged, which hides the clear icon again.
                searchEc.setText("");
                break;
            case R.id.search_clear_history:
                // Deletes every stored query, then reloads, so the adapter receives the now-empty
                // list.
                dao.deleteAll(History.class);
                histories = dao.loadAll(History.class);
                historyAdapter.setHistories(histories);
                break;
        }
    }
}
