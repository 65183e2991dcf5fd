/*
 * One screen serves two purposes, chosen by the "type" extra: the title, service name and request
 * code all follow the post flag. The text is sent as a POST built by
 * RequestParams.getAddReplyParams. The reply comes back to onSuccess or onFailure on the main
 * thread.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends what the user writes: "type" 1 as feedback, "type" 2 as a new post in the square.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    private EditText contentEdit;
    private boolean post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Any "type" other than "2", including a missing extra, means feedback.
        post = "2".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.title_name)).setText(post ? "发帖" : "意见反馈");
        contentEdit = findViewById(R.id.feedback_content);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.feedback_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
            return;
        }
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        showLoading(this);
        // AppConfig.APP_SOURCE goes under the "id" key, and method 2 makes ApiClient send a POST
        // form.
        ApiClient.getInstance().request(this, RequestParams.getAddReplyParams(
                post ? "App.Comment_CURD.Add" : "App.Feedback.Add", AppConfig.APP_SOURCE, content),
                this, post ? 10053 : 10087, 2, 0);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A reply the server marks unsuccessful is handled like a network failure, so the server's
        // message is shown.
        if (!response.success) { onFailure(response); return; }
        hideLoading();
        if (post) {
            // Counts the user's posts in preferences and tells subscribers listening for
            // "plaza_refresh" to reload the square.
            int fbNum = PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.FBNUM, 0);
            PreferenceHelper.getInstance().putInt(PreferenceHelper.PrefKey.FBNUM, fbNum + 1);
            EventBus.getDefault().post(new RefreshBean("plaza_refresh"));
        }
        showToast("提交成功");
        finish();
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // Falls back to a generic network message when neither the server nor the connection error
        // supplied one.
        showToast(TextUtils.isEmpty(response.message) ? "提交失败，请检查网络后重试" : response.message);
    }
}
