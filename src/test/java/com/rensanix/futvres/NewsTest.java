/*
 * Robolectric tests of the news list on the main screen, the article screen and search, each run
 * with the local test server and a fresh MainActivity. The news tab is opened by tapping its
 * bottom tab and waiting for the first ten rows. Rows shown there are also written to the app's
 * DAO session, which stored() counts and search later reads. Favourite state is checked both on
 * the button and in the server's favourites list, and the screens a tap opens are read back from
 * the intent it leaves.
 */
package com.rensanix.futvres;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MainActivity;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.activity.SearchActivity;
import com.rensanix.futvres.activity.SearchResultActivity;
import com.rensanix.futvres.base.MyApplication;
import com.rensanix.futvres.bean.dao.History;
import com.rensanix.futvres.bean.dao.News;
import com.rensanix.futvres.utils.HtmlImageGetter;
import com.rensanix.futvres.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The news tab's paging and storage, the article with its images and favourite button, and search
 * over the stored news.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The main screen started fresh for each test; every tab tap goes through it.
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

    /**
     * Taps the news tab and waits for a first page of ten rows, so calling it again also checks
     * that a return to the tab reloads page one.
     */
    private RecyclerView newsTab() {
        click(main.findViewById(R.id.re_find));
        RecyclerView list = main.findViewById(R.id.stickyContentView1);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.comment_item_title)).getText().toString();
    }

    /**
     * Counts every News row in the app's database, whichever screen stored it.
     */
    private static long stored() {
        return MyApplication.getInstance().getDaoSession().queryBuilder(News.class).count();
    }

    @Test
    public void newsTabBackAfterALoadMoreShowsPageOne() {
        RecyclerView list = newsTab();
        String first = title(list, 0);
        pullUp(list);
        // A load more brings four rows, taking the list from 10 to 14.
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        click(main.findViewById(R.id.re_index));
        // Going to the home tab and back shows ten rows again with the same first title, not the
        // 14 seen before.
        assertEquals(first, title(newsTab(), 0));
    }

    @Test
    public void newsTabLoadsMoreRefreshesAndStoresEachRowOnce() {
        RecyclerView list = newsTab();
        View refresh = main.findViewById(R.id.vpchild_refresh1);
        String first = title(list, 0);
        // Page one is stored as soon as it shows.
        assertEquals(10, stored());

        // The list is moved to its last row before a pull up and to its first row before a pull
        // down.
        row(list, 9);
        pull(refresh, -300);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(first, title(list, 0));
        assertNotEquals(first, title(list, 10));
        // The 10 stored rows plus the 4 new ones.
        assertEquals(14, stored());

        row(list, 13);
        pull(refresh, -300);
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // An empty next page leaves the rows as they were.
        assertEquals(14, list.getAdapter().getItemCount());

        row(list, 0);
        pull(refresh, 300);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(first, title(list, 0));
        // The refresh brings page one again and the count stays at 14, so rows already stored are
        // not added twice.
        assertEquals(14, stored());

        click(main.findViewById(R.id.search_title));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeRowOpensTheArticleAndItsFavouriteFollowsTheServer() {
        RecyclerView home = main.findViewById(R.id.sy_recycler);
        waitUntil(() -> home.getAdapter().getItemCount() > 0);
        String title = title(home, 0);
        click(row(home, 0).findViewById(R.id.comment_ll));
        Intent article = nextStarted();

        NewsDetailsActivity details = start(article);
        TextView body = details.findViewById(R.id.news_details_tv);
        waitUntil(() -> body.getText().toString().contains(title));
        click(details.findViewById(R.id.title_right));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13800138000", "123456");
        details = start(article);
        View favourite = details.findViewById(R.id.title_right);
        // This article is seeded as the first user's favourite, so after login the button comes up
        // selected.
        waitUntil(favourite::isSelected);
        int count = PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.SCNUM, 0);
        click(favourite);
        waitUntil(() -> !favourite.isSelected());
        // Removing the favourite lowers the stored count by one and drops the favourite from the
        // server.
        assertEquals(count - 1, PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.SCNUM, 0));
        assertFalse(favouriteTitles().contains(title));

        // The second tap waits until the button takes taps again, after the removal has answered.
        waitUntil(favourite::isClickable);
        click(favourite);
        waitUntil(favourite::isSelected);
        assertEquals(count, PreferenceHelper.getInstance().getInt(PreferenceHelper.PrefKey.SCNUM, 0));
        assertTrue(favouriteTitles().contains(title));
    }

    @Test
    public void anArticleImageArrivingBeforeLayoutKeepsItsSize() {
        // The getter is given a TextView that was never laid out; the drawable must still get
        // non-empty bounds once the image arrives.
        Drawable image = new HtmlImageGetter(new TextView(app()), app()).getDrawable(server.url() + "/news/1615001.png");
        waitUntil(() -> !image.getBounds().isEmpty());
    }

    /** The titles of the first user's favourites on the server (the first home row's is seeded). */
    private static String favouriteTitles() {
        // Joins the matching titles into one string, so contains() finds a title anywhere in it.
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < server.list("favourites").size(); i++) {
            if (server.list("favourites").getJSONObject(i).getIntValue("user_id") == 1) {
                titles.append(server.list("favourites").getJSONObject(i).getString("title"));
            }
        }
        return titles.toString();
    }

    @Test
    public void searchFindsStoredNewsAndKeepsItsHistory() {
        RecyclerView list = newsTab();
        String title = title(list, 3);
        // The first three characters of a stored title make a word that search must find.
        String word = title.substring(0, 3);

        SearchActivity search = start(new Intent(app(), SearchActivity.class));
        EditText term = search.findViewById(R.id.search_ec);
        // Enter on an empty field only shows a toast and starts nothing.
        term.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        term.setText(word);
        term.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent results = nextStarted();
        assertEquals(word, results.getStringExtra("searchTitle"));
        // The search is kept as exactly one History row.
        assertEquals(1, MyApplication.getInstance().getDaoSession().loadAll(History.class).size());

        RecyclerView history = search.findViewById(R.id.search_history_recycler);
        assertEquals(1, history.getAdapter().getItemCount());
        click(row(history, 0).findViewById(R.id.history_item));
        assertEquals(word, nextStarted().getStringExtra("searchTitle"));

        SearchResultActivity found = start(results);
        RecyclerView rows = found.findViewById(R.id.live_recycle);
        assertTrue(rows.getAdapter().getItemCount() >= 1);
        click(row(rows, 0).findViewById(R.id.comment_ll));
        Intent article = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("title").contains(word));

        // Clearing empties both the history list and the History table.
        click(search.findViewById(R.id.search_clear_history));
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, MyApplication.getInstance().getDaoSession().loadAll(History.class).size());
    }
}
