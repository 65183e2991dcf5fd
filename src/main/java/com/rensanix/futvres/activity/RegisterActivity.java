/*
 * Serves both account registration and password reset on one form, chosen by the intent's "type"
 * extra. "3" means register, and anything else, including a missing extra, means reset. The
 * get-code button checks the phone number and requests an SMS code with mode 1 or 2; on success,
 * startCountdown disables the button for 60 seconds. The submit button checks the password, phone
 * and code lengths and sends a register or reset request. onSuccess dispatches on the request code
 * and saves the phone (and, on register, a default name) to preferences before closing the screen.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.rensanix.futvres.utils.PreferenceHelper;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
    @Bind(R.id.register_psd)
    EditText register_pwd;
    @Bind(R.id.register_name)
    EditText register_tel;
    @Bind(R.id.register_codee)
    EditText reg_code;
    @Bind(R.id.register_getCode)
    TextView register_getCode;
    @Bind(R.id.title_name)
    TextView title_name;
    String type;
    @Bind(R.id.register_btn)
    Button register_btn;

    /**
     * Seconds left on the resend countdown. The timer thread writes it, and the handler reads it
     * and resets it to 60.
     */
    private int countdown = 60;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initTitle();
    }

    // 验证码类型：1 注册，2 找回密码
    int mode = 0;

    private void initTitle() {
        type = getIntent().getStringExtra("type");
        if ("3".equals(type)) {
            title_name.setText("注册");
            register_btn.setText("注册");
            mode = 1;
        } else {
            title_name.setText("找回密码");
            register_btn.setText("找回密码");
            mode = 2;
        }

    }

    @Override
    @OnClick({R.id.title_back, R.id.register_getCode, R.id.register_btn})
    public void onClick(View view) {
        String pwd = register_pwd.getText().toString().trim();
        String tel = register_tel.getText().toString().trim();
        String code = reg_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.register_btn:
                // Accepts 6 to 16 characters after trimming; for example, 5 characters fails and
                // 16 passes.
                if (pwd.length() == 0 || pwd.length() < 6 || pwd.length() > 16) {
                    showToast("请输入正确的密码");
                    break;
                }
                // Only lengths are checked, not whether the characters are digits. Each failed
                // check shows a toast and stops at break.
                if (tel.length() != 11) {
                    showToast("请输入正确的手机号！");
                    break;
                }
                if (code.length() != 6) {
                    showToast("请输入正确的验证码！");
                    break;
                }
                showLoading(this);
                if ("3".equals(type)) {
                    // The default name is the prefix plus the three characters of the phone number
                    // at indices 7 to 9; for example, 13812345678 gives 用户567. The length-11 check
                    // above keeps the substring in range.
                    String defaultName = "用户" + tel.substring(7, 10);
                    requestRegister(defaultName, tel, code, pwd);
                } else {
                    requestResetPassword(tel, code, pwd);
                }
                break;
            case R.id.register_getCode:
                if(tel.length()!=11){
                    showToast("请输入正确的手机号码以供注册");
                }else{
                    // The loading dialog opened here and at submit is closed by hideLoading at the
                    // top of both onSuccess and onFailure.
                    showLoading(this);
                    requestSmsCode(tel);
                }
                break;
        }
    }

    private void requestSmsCode(String tel) {
        Map<String, String> params = RequestParams.smsCodeParams(tel, mode + "");
        ApiClient.getInstance().request(this, params, this, 10007, 2, 0);
    }

    private void requestRegister(String name, String tel, String code, String pwd) {
        Map<String, String> params = RequestParams.registerParams(name, tel, code, pwd);
        ApiClient.getInstance().request(this, params, this, 10008, 2, 0);
    }

    private void requestResetPassword(String tel, String code, String pwd) {
        Map<String, String> params = RequestParams.resetPasswordParams(tel, code, pwd);
        ApiClient.getInstance().request(this, params, this, 10036, 2, 0);
    }

    public void startCountdown() {
        register_getCode.setEnabled(false);
        // The Handler is tied to the thread that calls startCountdown and applies each tick to the
        // button there, because the timer task runs on the Timer's own thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (countdown > 0) {
                    register_getCode.setText(countdown + "s后发送");
                    register_getCode.setTextColor(getResources().getColor(R.color.bg_color));
                } else {
                    register_getCode.setText("发送验证码");
                    register_getCode.setEnabled(true);
                    register_getCode.setTextColor(getResources().getColor(R.color.white));
                    // Resetting here, once the zero tick has been shown, lets the next successful
                    // code request start again from 60.
                    countdown = 60; // 复原
                }
            }
        };
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The first run has no delay, so 60 becomes 59 at once. It then drops by one each
                // second down to 0, where the timer is cancelled and the handler restores the
                // button.
                countdown--;
                handler.sendEmptyMessage(0);
                if (countdown == 0) {
                    timer.cancel(); // 停止计时任务
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Cancelling the timer stops ticks after the screen is gone, and hideLoading closes a dialog
     * left open by a pending request.
     */
    @Override    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        hideLoading();
        // Only 10007 starts the countdown, and only when the response reports success; a failed
        // code request leaves the button enabled.
        if (response.requestCode == 10007) {
            if (response.success) {
                showToast("发送成功");
                startCountdown();
            } else {
                showToast(response.message);
            }

        } else if (response.requestCode == 10008) {
            if (response.success) {
                showToast("注册成功,去登录");
                // Re-reads the phone field and applies the same substring(7, 10) rule as onClick,
                // so the stored name matches the one sent by requestRegister when the field is
                // unchanged.
                PreferenceHelper.getInstance().putString(PreferenceHelper.PrefKey.USERNAME, "用户" + register_tel.getText().toString().trim().substring(7, 10));
                PreferenceHelper.getInstance().putString(PreferenceHelper.PrefKey.USERTEL, register_tel.getText().toString().trim());
                finish();
            } else {
                showToast(response.message);
            }
        } else if (response.requestCode == 10036) {
            if (response.success) {
                showToast("重置成功,请重新登录");
                PreferenceHelper.getInstance().putString(PreferenceHelper.PrefKey.USERTEL, register_tel.getText().toString().trim());
                finish();
            } else {
                showToast(response.message);
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // Every failure, for any request code, only closes the loading dialog and shows one toast;
        // the countdown is not started.
        showToast("网络好像有点问题，请检查！");
    }
}
