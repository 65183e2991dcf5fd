/*
 * Checks both fields, sends them as a POST built by RequestParams.loginParams, and on success
 * writes the token, user id, name, phone number and a login flag to PreferenceHelper.
 * RequestParams reads that stored token and adds it to every later request. Registration and
 * password reset both open RegisterActivity, told apart by the "type" extra.
 */
package com.rensanix.futvres.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.utils.PreferenceHelper;

/**
 * Logs in with phone number and password and stores the account the other screens read; leads to
 * RegisterActivity for a new account ("type" 3) or a password reset.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    private EditText telEdit;
    private EditText pwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.title_name)).setText("登录");
        telEdit = findViewById(R.id.login_tel);
        pwdEdit = findViewById(R.id.login_pwd);
        // All four clickable views share onClick, which tells them apart by id.
        for (int id : new int[]{R.id.title_back, R.id.login_btn, R.id.login_register, R.id.login_forget}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("type", "3"));
                break;
            case R.id.login_forget:
                // "2" asks RegisterActivity for a password reset instead of a new account.
                startActivity(new Intent(this, RegisterActivity.class).putExtra("type", "2"));
                break;
        }
    }

    private void login() {
        String tel = telEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        // The phone field is checked first, so with both fields empty the user is asked for the
        // phone number.
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(pwd)) {
            showToast(TextUtils.isEmpty(tel) ? "请输入手机号" : "请输入密码");
            return;
        }
        showLoading(this);
        // 10009 is echoed back in the response, and method 2 sends a POST.
        ApiClient.getInstance().request(this, RequestParams.loginParams(tel, pwd), this, 10009, 2, 0);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // An unsuccessful reply takes the failure path so the server's message is shown.
        if (!response.success) { onFailure(response); return; }
        hideLoading();
        // data is reparsed from its string form, and the fields are read under the keys token,
        // user_id, name and tel.
        JSONObject user = JSON.parseObject(response.data.toString());
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        preferences.putString(PreferenceHelper.PrefKey.USERTOKEN, user.getString("token"));
        preferences.putString(PreferenceHelper.PrefKey.USERID, user.getString("user_id"));
        preferences.putString(PreferenceHelper.PrefKey.USERNAME, user.getString("name"));
        preferences.putString(PreferenceHelper.PrefKey.USERTEL, user.getString("tel"));
        // The login state is stored as the string "true", not as a boolean.
        preferences.putString(PreferenceHelper.PrefKey.LOGINSTATE, "true");
        showToast("登录成功");
        finish();
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // Uses the server's or the connection's message when there is one, otherwise a generic
        // network hint.
        showToast(TextUtils.isEmpty(response.message) ? "登录失败，请检查网络后重试" : response.message);
    }
}
