/*
 * Drives the login, registration, password reset and password change screens under Robolectric
 * against the StubServer that AppRunner starts before each test. Each test types into fields, taps
 * buttons, and waits on the exact toast, on the activity finishing, or on the stored preferences.
 * The helpers wait on toasts because the screens report every outcome through one, and ShadowToast
 * is reset before each wait so an older toast cannot satisfy it. stopServer after each test stops
 * the server and clears the address the app uses.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rensanix.futvres.activity.ChangePwdActivity;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MainActivity;
import com.rensanix.futvres.activity.RegisterActivity;
import com.rensanix.futvres.utils.LoginUtils;
import com.rensanix.futvres.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The account screens against the server: log in, register and reset with an SMS code, change
 * the password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        // startServer also clears the PreferenceHelper and EventBus singletons, so a login stored
        // by an earlier test cannot leak into this one.
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Sets a field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the button and waits for the toast it leads to. */
    private static void tapFor(Activity activity, int id, String toast) {
        // Clearing first means only a toast raised by this tap can match; the text must be equal,
        // not just contained.
        ShadowToast.reset();
        click(activity.findViewById(id));
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through LoginActivity; true when the server let the user in. */
    private static boolean logsIn(String tel, String pwd) {
        LoginActivity login = start(new Intent(app(), LoginActivity.class));
        type(login, R.id.login_tel, tel);
        type(login, R.id.login_pwd, pwd);
        ShadowToast.reset();
        click(login.findViewById(R.id.login_btn));
        // Waits for any toast at all, so both a refusal and a success must show one, or the wait
        // fails after ten seconds.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A login counts only when the screen closed and the stored state says logged in, so a
        // screen that closes on its own is not enough.
        return login.isFinishing() && LoginUtils.isLogin();
    }

    private static String pref(PreferenceHelper.PrefKey key) {
        return PreferenceHelper.getInstance().getString(key, "");
    }

    @Test
    public void loginFromTheProfileTabThenTheTabShowsTheName() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.re_mine));
        // While logged out, tapping the profile tab has to start LoginActivity; nextStarted takes
        // that intent and start runs it.
        LoginActivity login = start(nextStarted());
        assertEquals(LoginActivity.class, login.getClass());
        // The empty-field checks fire in order: phone first, then password, each with its own
        // toast, before any request is sent.
        tapFor(login, R.id.login_btn, "请输入手机号");
        type(login, R.id.login_tel, "13800138000");
        tapFor(login, R.id.login_btn, "请输入密码");
        type(login, R.id.login_pwd, "654321");
        // A wrong password is refused by the server, and the screen must stay open with no login
        // stored.
        tapFor(login, R.id.login_btn, "密码错误");
        assertFalse(login.isFinishing() || LoginUtils.isLogin());

        type(login, R.id.login_pwd, "123456");
        click(login.findViewById(R.id.login_btn));
        waitUntil(login::isFinishing);
        // The server's account for this number has user id "1", and a successful login must store
        // a token that is not empty.
        assertEquals("1", pref(PreferenceHelper.PrefKey.USERID));
        assertFalse(pref(PreferenceHelper.PrefKey.USERTOKEN).isEmpty());
        // Cycles the main activity through pause and resume before reading the profile name.
        main.pause().resume();
        click(main.get().findViewById(R.id.re_mine));
        assertEquals("用户 8000", ((TextView) main.get().findViewById(R.id.me_name)).getText().toString());
    }

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheNewAccount() {
        // type "3" opens the screen in registration mode and "2" in reset mode; the title shows
        // which one is open.
        RegisterActivity register = start(new Intent(app(), RegisterActivity.class).putExtra("type", "3"));
        assertEquals("注册", ((TextView) register.findViewById(R.id.title_name)).getText().toString());
        // With nothing typed, the first check to fail is the password one.
        tapFor(register, R.id.register_btn, "请输入正确的密码");
        type(register, R.id.register_name, "13700137000");
        TextView getCode = register.findViewById(R.id.register_getCode);
        tapFor(register, R.id.register_getCode, "发送成功");
        // After sending, the code button counts down and shows a seconds value from 50 to 59
        // followed by the suffix, and it stays disabled during the countdown.
        waitUntil(() -> getCode.getText().toString().matches("5\\d(s后发送)"));
        assertFalse(getCode.isEnabled());

        type(register, R.id.register_psd, "abc123");
        String code = server.smsCode("13700137000");
        // Picks a code that is sure to differ from the one the server sent: "111111" when the real
        // one is "000000", otherwise "000000".
        type(register, R.id.register_codee, code.equals("000000") ? "111111" : "000000");
        tapFor(register, R.id.register_btn, "验证码错误");
        type(register, R.id.register_codee, code);
        tapFor(register, R.id.register_btn, "注册成功,去登录");
        assertTrue(register.isFinishing());

        assertTrue(logsIn("13700137000", "abc123"));
        assertEquals("用户700", pref(PreferenceHelper.PrefKey.USERNAME));
    }

    @Test
    public void resetThenOnlyTheNewPasswordLogsIn() {
        RegisterActivity reset = start(new Intent(app(), RegisterActivity.class).putExtra("type", "2"));
        assertEquals("找回密码", ((TextView) reset.findViewById(R.id.title_name)).getText().toString());
        type(reset, R.id.register_name, "13900139000");
        tapFor(reset, R.id.register_getCode, "发送成功");
        type(reset, R.id.register_psd, "newpass1");
        type(reset, R.id.register_codee, server.smsCode("13900139000"));
        tapFor(reset, R.id.register_btn, "重置成功,请重新登录");

        // After a reset the old password must fail and only the new one must work.
        assertFalse(logsIn("13900139000", "123456"));
        assertTrue(logsIn("13900139000", "newpass1"));
    }

    @Test
    public void changePasswordThenTheProfileLogsOut() {
        // Logs in first so the profile tab shows a logged-in user before the password changes.
        login("13800138000", "123456");
        MainActivity main = start(new Intent(app(), MainActivity.class));
        click(main.findViewById(R.id.re_mine));
        ChangePwdActivity change = start(new Intent(app(), ChangePwdActivity.class));
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.title_name)).getText().toString());
        type(change, R.id.change_old_pwd, "000000");
        type(change, R.id.change_pwd, "abcdef");
        type(change, R.id.change_confirm_pwd, "abcdeg");
        // A mismatched confirmation is caught before any request; only then does a wrong old
        // password reach the server and get refused.
        tapFor(change, R.id.change_btn, "两次密码不匹配,请检查后重新输入！");
        type(change, R.id.change_confirm_pwd, "abcdef");
        tapFor(change, R.id.change_btn, "原密码错误");

        type(change, R.id.change_old_pwd, "123456");
        tapFor(change, R.id.change_btn, "修改成功，重新登录！");
        assertTrue(change.isFinishing());
        // A successful change logs out: the state becomes "false", the token is emptied, and the
        // profile shows the logged-out label.
        assertEquals("false", pref(PreferenceHelper.PrefKey.LOGINSTATE));
        assertEquals("", pref(PreferenceHelper.PrefKey.USERTOKEN));
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.me_name)).getText().toString());
        Intent next;
        // Skips started intents until LoginActivity's, because other activities may have been
        // started first; the loop also ends on null, which the next assertion catches.
        while ((next = nextStarted()) != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
        }
        assertNotNull(next);
        assertTrue(logsIn("13800138000", "abcdef"));
    }
}
