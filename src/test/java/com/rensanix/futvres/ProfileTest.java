/*
 * Robolectric tests of the profile tab on a MainActivity held in an ActivityController, so a test
 * can pause and resume it or build it again. Each test starts the local server, logs in and opens
 * the tab, then drains the intents started so far, so each row tap is judged by the one intent it
 * leaves. Logged-in and logged-out behaviour is read from the rows, the toasts and the values in
 * PreferenceHelper. Native graphics let the picked avatar be decoded and measured.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensanix.futvres.activity.AboutActivity;
import com.rensanix.futvres.activity.ChangePwdActivity;
import com.rensanix.futvres.activity.FeedBackActivity;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MainActivity;
import com.rensanix.futvres.activity.MessageActivity;
import com.rensanix.futvres.activity.MyCollection;
import com.rensanix.futvres.activity.RobotChatActivity;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab of a logged-in user: its rows, its counts, the avatar and logging out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * Kept as a controller rather than an activity so its lifecycle can be driven.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        startServer();
        login("13800138000", "123456");
        openProfile();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private void openProfile() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.re_mine));
        // Drains everything started while opening the tab, so opens() sees only what the next tap
        // starts.
        while (nextStarted() != null) {
        }
    }

    /** Taps the row; the class name of the screen it opened, or null. */
    private String opens(int row) {
        click(main.get().findViewById(row));
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    private static int count(PreferenceHelper.PrefKey key) {
        // -1 marks a key with no value, as after logout.
        return PreferenceHelper.getInstance().getInt(key, -1);
    }

    @Test
    public void rowsOpenTheirScreensLoggedInAndAskTheLoginLoggedOut() {
        assertEquals("用户 8000", text(R.id.me_name));
        // The counts arrive from the server after the tab shows, so the test waits for SCNUM to
        // reach 1 and FBNUM to reach 10.
        waitUntil(() -> count(PreferenceHelper.PrefKey.SCNUM) == 1 && count(PreferenceHelper.PrefKey.FBNUM) == 10);
        assertEquals(MyCollection.class.getName(), opens(R.id.me_sc));
        assertEquals(MessageActivity.class.getName(), opens(R.id.me_message));
        assertEquals(ChangePwdActivity.class.getName(), opens(R.id.me_change));
        assertEquals(RobotChatActivity.class.getName(), opens(R.id.me_kf));
        // While logged in, the name row opens nothing.
        assertNull(opens(R.id.me_name));
        click(main.get().findViewById(R.id.me_feedback));
        assertEquals("1", nextStarted().getStringExtra("type"));
        assertEquals(AboutActivity.class.getName(), opens(R.id.me_fenxiang));
        Activity about = start(new Intent(app(), AboutActivity.class));
        assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        ShadowToast.reset();
        for (int[] row : new int[][]{{R.id.me_check, 0}, {R.id.me_qchc, 1}}) {
            click(main.get().findViewById(row[0]));
            // Neither row answers at once; its toast only comes after two seconds of idle time.
            assertNull(ShadowToast.getTextOfLatestToast());
            idleFor(2000);
            assertEquals(row[1] == 0 ? "已是最新版本！" : "已清除缓存！", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }

        assertEquals(LoginActivity.class.getName(), opens(R.id.me_loginout));
        assertEquals("登录/注册", text(R.id.me_name));
        assertEquals("false", PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.LOGINSTATE, ""));
        assertEquals("", PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.USERTOKEN, ""));
        // Logout removes the stored count rather than setting it to zero.
        assertEquals(-1, count(PreferenceHelper.PrefKey.SCNUM));
        // The rows are tried again after a pause and resume, so the logged-out state holds across
        // them.
        main.pause().resume();
        for (int row : new int[]{R.id.me_name, R.id.me_touxiang, R.id.me_sc, R.id.me_message}) {
            assertEquals(LoginActivity.class.getName(), opens(row));
        }
        // Password change and logout don't open the login screen when logged out; they only show a
        // toast.
        assertNull(opens(R.id.me_change));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(opens(R.id.me_loginout));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login("13800138000", "123456");
        main.pause().resume();
        assertEquals("用户 8000", text(R.id.me_name));
    }

    @Test
    public void aPickedAvatarIsShownAgainAfterARestartUntilLogout() throws Exception {
        File picked = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 7 by 5 image, so the size shown later proves the picked file is drawn as it is.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(main.get().findViewById(R.id.me_touxiang));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The avatar row offers two choices, and the first one goes to the gallery.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(0);
        ShadowActivity shadow = shadowOf(main.get());
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Hands the file back as the gallery's result, which the tab keeps as the app's avatar.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(MyApplication.getInstance().getAvatar());

        // A new MainActivity stands in for a restart and must show the kept avatar at its 7 by 5
        // size.
        openProfile();
        Drawable shown = ((ImageView) main.get().findViewById(R.id.me_touxiang)).getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(7, ((BitmapDrawable) shown).getBitmap().getWidth());
        assertEquals(5, ((BitmapDrawable) shown).getBitmap().getHeight());

        click(main.get().findViewById(R.id.me_loginout));
        assertNull(MyApplication.getInstance().getAvatar());
        // After logout the avatar is dropped and the row falls back to a rounded drawable.
        assertTrue(((ImageView) main.get().findViewById(R.id.me_touxiang)).getDrawable() instanceof RoundedBitmapDrawable);
    }
}
