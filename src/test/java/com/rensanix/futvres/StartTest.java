/*
 * Drives the splash screen under Robolectric and checks which screen it starts next. Each test
 * launches the splash, waits until it is finishing, then reads the intent it started with
 * nextStarted. The server's config decides the target, and the server is stopped after every test.
 * Other cases cover the server being down, a changed BACKGROUND_FUNCTION metadata value, and
 * leaving by Back before anything opens.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.activity.MainActivity;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.activity.startActivity;
import com.rensanix.futvres.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash: the config's state picks the next screen; without a server it falls back to the
 * cloud, which fails offline, and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void stateOneOpensMainWithTheHomeList() {
        startServer();
        Activity splash = launch();
        assertEquals("跳过 5 s", ((TextView) splash.findViewById(R.id.start_tv)).getText().toString());
        // Finishing is the sign that the splash has made its choice, so the intent read next is
        // expected to be there.
        waitUntil(splash::isFinishing);

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = start(next);
        assertTrue(main.findViewById(R.id.re_index).isSelected());
        RecyclerView list = main.findViewById(R.id.sy_recycler);
        // Waits for at least two items and a laid-out child, because row 0's views are read next.
        waitUntil(() -> list.getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);

        TextView title = list.getChildAt(0).findViewById(R.id.comment_item_title);
        // Tapping row 0 must open the news page with that row's title, type 9, and a url ending in
        // the URI-encoded news_detail extra.
        click(list.getChildAt(0).findViewById(R.id.comment_ll));
        Intent detail = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title.getText().toString(), detail.getStringExtra("title"));
        assertEquals("9", detail.getStringExtra("type"));
        assertTrue(detail.getStringExtra("url").endsWith(Uri.encode(detail.getStringExtra("news_detail"))));
    }

    @Test
    public void statesZeroAndTwoOpenTheAdvertisedPage() {
        startServer();
        // Both states run in one test on the same server, and the config value is set before each
        // launch.
        for (String state : new String[]{"0", "2"}) {
            server.config().put("manage_app_state", state);
            Activity splash = launch();
            waitUntil(splash::isFinishing);

            Intent next = nextStarted();
            assertEquals(AdvOpenActivity.class.getName(), next.getComponent().getClassName());
            // manage_app_url1 goes out as the adv_url extra, while manage_app_url2 is stored under
            // ALTERNATEURL in the preferences.
            assertEquals(server.config().getString("manage_app_url1"), next.getStringExtra("adv_url"));
            assertEquals(server.config().getString("manage_app_url2"),
                    PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.ALTERNATEURL, ""));
        }
    }

    @Test
    public void withoutServerTheSplashFallsBackToTheCloudWarnsAndCloses() {
        serverDown();
        Activity splash = launch();
        // Waits on the toast text rather than a fixed time, because the cloud call posts its
        // network error to the main looper and the toast comes later.
        waitUntil(() -> "网络好像有点问题,请检查！".equals(ShadowToast.getTextOfLatestToast()));
        // It closes without starting any screen.
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void aRefusedConfigFallsBackToTheNextRequest() {
        startServer();
        // Edits the installed package's metadata through its shadow before launch, so the splash
        // reads the new value.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.putString("BACKGROUND_FUNCTION", "App.Manage.Unknown");
        Activity splash = launch();
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backingOutOfTheSplashStopsItsCountdownAndOpensNothing() {
        startServer();
        // Only created, so Back and destroy come before the splash is ever resumed.
        ActivityController<startActivity> splash = Robolectric.buildActivity(startActivity.class).create();
        TextView countdown = splash.get().findViewById(R.id.start_tv);
        splash.get().onBackPressed();
        splash.destroy();
        idleFor(1000);
        // A second of looper time later the label still reads 5 s, so no tick ran after destroy.
        assertEquals("跳过 5 s", countdown.getText().toString());
        // The config's reply comes meanwhile and must open nothing.
        long replied = System.currentTimeMillis() + 1000;
        // Waits a second of wall time, since the config reply comes from the server over a real
        // connection rather than from the looper.
        waitUntil(() -> System.currentTimeMillis() > replied);
        assertNull(nextStarted());
    }
}
