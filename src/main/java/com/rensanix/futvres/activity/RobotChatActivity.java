/*
 * Runs a simple chat screen: each sent line is shown at once, then passed to a remote chatbot over
 * HTTP, and the reply is appended when it arrives. Both sides go into one messages list behind a
 * ChatListAdapter, marked with type 2 for the user and type 1 for the robot. The views are looked
 * up with findViewById, and the screen opens with a greeting from the robot.
 */
package com.rensanix.futvres.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONException;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.adapter.ChatListAdapter;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.ChatData;

import java.util.ArrayList;
import java.util.List;

public class RobotChatActivity extends BaseActivity implements View.OnClickListener, ResponseListener {


    private EditText input;
    private Button sendButton;
    private ListView listView;
    private ChatListAdapter adapter;
    private LinearLayout backLayout;


    private List<ChatData> messages = new ArrayList<ChatData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initView();
    }

    private void initView() {
        listView = findViewById(R.id.lv_chat_list);
        input = findViewById(R.id.ed_send);
        sendButton = findViewById(R.id.btn_send);
        backLayout = findViewById(R.id.title_back);

        listView.setDivider(null);
        adapter = new ChatListAdapter(RobotChatActivity.this, messages);
        listView.setAdapter(adapter);

        sendButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        addRobotMessage("小金在线为你服务了~");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                String str = input.getText().toString().trim();
                // Blank or whitespace-only input is ignored, and the field is cleared only after a
                // message is accepted.
                if (TextUtils.isEmpty(str))
                    return;
                input.setText("");
                addUserMessage(str);
                // A lone "@" is sent as 你好, while the screen still shows "@". The text is
                // percent-encoded with Uri.encode so spaces and Chinese characters survive in the
                // query.
                requestReply("http://www.tuling123.com/openapi/api?key=YOUR_TULING_API_KEY&info=" + Uri.encode(str.equals("@") ? "你好" : str));
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void requestReply(String url) {
        ApiClient.getInstance().requestUrl(this, this, url, 10075, 1, 0);
    }

    private void addUserMessage(String str) {
        ChatData data = new ChatData();
        data.setType(2);
        data.setText(str);
        messages.add(data);
        adapter.notifyDataSetChanged();
        // Selecting the last index scrolls the list so the newest message is visible.
        listView.setSelection(messages.size() - 1);
    }

    private void addRobotMessage(String str) {
        ChatData data = new ChatData();
        data.setType(1);
        data.setText(str);
        messages.add(data);
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode == 10075) {
            if (response.data != null) {
                try {
                    // The reply is parsed with fastjson and its "text" field is shown as a robot
                    // message; a parse error is only printed and adds nothing.
                    addRobotMessage(com.alibaba.fastjson.JSON.parseObject(response.data.toString()).getString("text"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Failures are ignored, so the user's message stays on screen without a reply.
     */
    @Override
    public void onFailure(ApiResponse response) {

    }
}
