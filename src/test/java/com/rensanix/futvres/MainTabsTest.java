/*
 * Opens MainActivity against the local test server before each test and stops the server after it,
 * then switches the five bottom tabs by clicking their views and shortcuts. The shown helper
 * checks that a tab's fragment is added, attached and in the window, and that
 * MainActivity.currentTag names it. The profile tab depends on the login state kept in
 * PreferenceHelper: without it the tap starts LoginActivity and the selection stays where it was.
 * One test builds its own activity so it can be recreated, and one checks that the first back
 * press does not finish the screen.
 */
package com.rensanix.futvres;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MainActivity;
import com.rensanix.futvres.fragment.Home2Fragment;
import com.rensanix.futvres.fragment.MnFragment;
import com.rensanix.futvres.fragment.ProfileFragment;
import com.rensanix.futvres.fragment.VpChild1Fragment;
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
 * The main screen's five bottom tabs, the home shortcuts that switch them, a recreation, and the
 * back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Set in setUp and reassigned by the recreation test, so tap and shown act on whichever
     * activity is current.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        startServer();
        main = start(new Intent(app(), MainActivity.class));
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** The fragment shown for the tab's tag; every other tab's fragment is detached. */
    private Fragment shown(int tag) {
        // The tag is a string resource turned into text. A tab that was never opened has no
        // fragment, so findFragmentByTag returns null and the check that follows throws.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(main.getString(tag));
        assertTrue(fragment.isAdded() && !fragment.isDetached() && fragment.getView().isAttachedToWindow());
        // currentTag is a static field, so it is compared with the resolved tag text rather than
        // read from the fragment.
        assertEquals(main.getString(tag), MainActivity.currentTag);
        return fragment;
    }

    private void tap(int id) {
        click(main.findViewById(id));
    }

    @Test
    public void eachTabShowsItsFragment() {
        assertTrue(shown(R.string.first_fragment) instanceof Home2Fragment);

        tap(R.id.re_find);
        VpChild1Fragment news = (VpChild1Fragment) shown(R.string.second_fragment);
        assertTrue(main.findViewById(R.id.re_find).isSelected());
        // Switching tabs detaches the previous fragment instead of removing it, so it stays
        // findable by its tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.first_fragment)).isDetached());
        RecyclerView newsList = news.getView().findViewById(R.id.stickyContentView1);
        waitUntil(() -> newsList.getAdapter().getItemCount() > 0);

        tap(R.id.re_mn);
        MnFragment market = (MnFragment) shown(R.string.third_fragment);
        RecyclerView quotes = market.getView().findViewById(R.id.mn_recycler);
        // The market list must show exactly one row per quote the test server holds.
        waitUntil(() -> quotes.getAdapter().getItemCount() == server.quotes().size());

        tap(R.id.re_hq);
        Fragment quotesTab = shown(R.string.fourth_fragment);
        assertTrue(quotesTab instanceof VpChild1Fragment);
        // Tapping the selected tab again keeps the same fragment instance.
        tap(R.id.re_hq);
        assertSame(quotesTab, shown(R.string.fourth_fragment));

        // The login state is not set yet, so the tap starts LoginActivity while the quotes tab
        // stays selected and shown.
        tap(R.id.re_mine);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.findViewById(R.id.re_hq).isSelected());
        shown(R.string.fourth_fragment);

        PreferenceHelper.getInstance().putString(PreferenceHelper.PrefKey.LOGINSTATE, "true");
        tap(R.id.re_mine);
        assertTrue(shown(R.string.fivet_fragment) instanceof ProfileFragment);
        assertTrue(main.findViewById(R.id.re_mine).isSelected());
        assertFalse(main.findViewById(R.id.re_hq).isSelected());
    }

    @Test
    public void homeShortcutsSwitchTabs() {
        // Logged in first so the qhkh_rl shortcut reaches the profile tab instead of starting
        // LoginActivity.
        PreferenceHelper.getInstance().putString(PreferenceHelper.PrefKey.LOGINSTATE, "true");
        Fragment home = shown(R.string.first_fragment);
        click(home.getView().findViewById(R.id.qhkh_rl));
        shown(R.string.fivet_fragment);

        tap(R.id.re_index);
        RecyclerView homeList = shown(R.string.first_fragment).getView().findViewById(R.id.sy_recycler);
        waitUntil(() -> homeList.getAdapter().getItemCount() > 0);
        click(shown(R.string.first_fragment).getView().findViewById(R.id.mnjy_rl));
        shown(R.string.third_fragment);
        assertTrue(main.findViewById(R.id.re_mn).isSelected());

        tap(R.id.re_index);
        click(shown(R.string.first_fragment).getView().findViewById(R.id.news_more));
        shown(R.string.second_fragment);
        assertTrue(main.findViewById(R.id.re_find).isSelected());

        tap(R.id.re_mine);
        shown(R.string.fivet_fragment);
    }

    @Test
    public void recreatedScreenShowsHomeAlone() {
        // A separate controller is built because recreate needs the controller, which setUp's
        // start call does not return.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tap(R.id.re_find);
        tap(R.id.re_mn);
        // After recreation only the home tab is selected and the container holds a single child,
        // so the tabs opened before are not restored into it.
        main = controller.recreate().get();
        assertTrue(shown(R.string.first_fragment) instanceof Home2Fragment);
        assertTrue(main.findViewById(R.id.re_index).isSelected());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    public void firstBackPressAsksForASecond() {
        // The first press returns false and shows the toast without finishing the activity.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idleFor(2000);
    }
}
