/*
 * Collects the old and new passwords, checks them locally and sends a change request. A successful
 * reply posts a logout event and closes the screen. Request and reply are matched by code 10068,
 * which changePassword sends and onSuccess checks.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.bean.RefreshBean;

import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public class ChangePwdActivity extends BaseActivity implements ResponseListener {

    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.change_pwd)
    EditText changePwd;
    @Bind(R.id.change_confirm_pwd)
    EditText changeConfirmPwd;
    @Bind(R.id.change_old_pwd)
    EditText change_old_pwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pwd);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.change_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.change_btn:
                String newFirst = changePwd.getText().toString().trim();
                String newSecond = changeConfirmPwd.getText().toString().trim();
                String oldPwd = change_old_pwd.getText().toString().trim();
                // The checks run in order: mismatch first, then an empty old password, then an
                // empty new one. Two empty new fields compare equal, so they pass the match and
                // are caught only by the length test. Trimming means input of spaces counts as
                // empty.
                if (!TextUtils.equals(newFirst, newSecond)) {
                    showToast("两次密码不匹配,请检查后重新输入！");
                } else {
                    if(oldPwd.length() == 0){
                        showToast("请输入原始密码！");
                        return;
                    }
                    if(newSecond.length() == 0){
                        showToast("请输入新密码！");
                        return;
                    }
                    changePassword(newSecond,oldPwd);
                }
                break;
        }
    }

    private void changePassword(String pwd,String oldPwd) {
        Map<String, String> params = RequestParams.buildChangePwdParams(pwd,oldPwd);
        // onSuccess looks for the 10068 code to recognise this reply; the other arguments are
        // passed through as they stand.
        ApiClient.getInstance().request(this, params, this, 10068, 2, 1);
    }

    @Override
    public void onSuccess(ApiResponse rsp) {
        if (rsp.requestCode == 10068) {
            if (rsp.success) {
                showToast("修改成功，重新登录！");
                // The RefreshBean carrying "LoginOut" is posted over EventBus before the screen
                // finishes, so subscribers receive it even after this screen is gone.
                EventBus.getDefault().post(new RefreshBean("LoginOut"));
                finish();
            } else {
                showToast(rsp.message);
            }
        }

    }

    @Override
    public void onFailure(ApiResponse errorRsp) {
        showToast("网络连接失败！");
    }
}
