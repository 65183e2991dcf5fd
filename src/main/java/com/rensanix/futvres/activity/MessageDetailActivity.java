/*
 * Displays one message passed in by the Intent that starts the screen. onCreate inflates the
 * layout, binds the views, sets a fixed title, then copies the message extras into the text views.
 * The back button closes the screen. The ResponseListener methods send no request of their own:
 * onSuccess ignores a reply and onFailure shows a toast.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.message_detail_title)
    TextView message_detail_title;
    @Bind(R.id.message_detail_time)
    TextView message_detail_time;
    @Bind(R.id.message_detail_content)
    TextView message_detail_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail);
        ButterKnife.bind(this);
        setupTitle();
        fillMessage();
    }

    private void fillMessage() {
        message_detail_title.setText(getIntent().getStringExtra("msgTitle"));
        // Sender and time share one line, separated by four spaces. A missing extra appears as the
        // text null, because string concatenation turns a null reference into that word.
        message_detail_time.setText(getIntent().getStringExtra("msgFrom") + "    " + getIntent().getStringExtra("msgTime"));
        message_detail_content.setText(getIntent().getStringExtra("msgContent"));
    }

    private void setupTitle() {
        title_name.setText("消息详情");
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
    }

    @Override
    public void onFailure(ApiResponse response) {
        showToast("网络好像有点问题，请稍后重试");
    }
}
