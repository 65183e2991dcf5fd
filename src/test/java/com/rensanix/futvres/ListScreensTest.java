/*
 * Drives the list screens under Robolectric against the local test server, checking that each
 * opens on a first page, adds rows on a drag up, goes back to page one on a drag down, recovers
 * through its retry view after a failure, and that tapping a row starts an intent for the expected
 * article. Each test starts the server itself, or takes it down first to force a failure, and
 * tearDown stops it. The helpers turn key/value strings into intent extras, perform the drags, and
 * tap the first row to capture the intent it starts.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.activity.InformationLive;
import com.rensanix.futvres.activity.JgJdActivity;
import com.rensanix.futvres.activity.JokeActivity;
import com.rensanix.futvres.activity.MJZLDetailActivity;
import com.rensanix.futvres.activity.MoreFindActivity;
import com.rensanix.futvres.activity.NewsActivity;
import com.rensanix.futvres.activity.QhJSActivity;
import com.rensanix.futvres.activity.SilverZtActivity;
import com.rensanix.futvres.activity.SsActivity;
import com.rensanix.futvres.activity.TstxActivity;
import com.rensanix.futvres.base.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The list screens an Intent opens (part 1): each pages through the server's rows and a row opens
 * its article.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * JUnit runs this after every test, including one that threw, so a server a test started never
     * carries into the next test.
     */
    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Extras are read in key/value pairs, so open(X, "mj_id", "1") puts mj_id=1. Callers must pass
     * an even count: with an odd count the last key has no value and extras[i + 1] throws. With no
     * extras the intent only names the activity.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(intent);
    }

    /** A drag on the list: down at its top refreshes, up at its bottom loads more. */
    private static void pull(Activity screen, boolean down) {
        // All the list screens here use the same view ids, which lets one helper drive every
        // screen.
        RecyclerView list = screen.findViewById(R.id.live_recycle);
        if (down) {
            // The first row is fetched before the drag because, as the Javadoc says, a drag down
            // refreshes only from the list's top.
            row(list, 0);
            // Qualified with AppRunner because this class's own pull(Activity, boolean) shadows
            // the statically imported pull of the same name; 200 is the drag distance passed to
            // it.
            AppRunner.pull(screen.findViewById(R.id.live_refresh), 200);
        } else {
            pullUp(list);
        }
    }

    /** Taps the view of the list's first row and returns the intent it started. */
    private static Intent tapFirst(RecyclerView list, int id) {
        View first = row(list, 0);
        // The id may name the row's root view or a view inside it, so the click lands on whichever
        // view carries that id.
        click(first.getId() == id ? first : first.findViewById(id));
        return nextStarted();
    }

    @Test
    public void flashesPageRefreshAndRetryAfterAFailure() {
        // The server is down before the screen opens, so the first load fails and the failure
        // layout becomes visible.
        serverDown();
        InformationLive live = open(InformationLive.class);
        View failure = live.findViewById(R.id.all_load_fail_rl);
        waitUntil(() -> failure.getVisibility() == View.VISIBLE);
        assertEquals("快讯", text(live, R.id.title_name));

        // After the server starts, tapping the retry view reloads page one: 10 rows, with the
        // failure layout hidden.
        startServer();
        click(live.findViewById(R.id.all_load_fail));
        RecyclerView list = list(live, R.id.live_recycle, 10);
        assertEquals(View.GONE, failure.getVisibility());
        // A drag up brings the list to 12 rows and a drag down brings it back to 10, so a refresh
        // replaces the rows instead of appending to them.
        pull(live, false);
        list(live, R.id.live_recycle, 12);
        pull(live, true);
        list(live, R.id.live_recycle, 10);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.live_content)).getText().toString().startsWith("【快讯】黄金"));
    }

    @Test
    public void flashesRetryFromPageOneAfterAFailedLoadMoreAndPageAgain() {
        startServer();
        InformationLive live = open(InformationLive.class);
        list(live, R.id.live_recycle, 10);
        // The load-more fails while the server is down, which shows the full failure layout, not
        // just an end to the load.
        serverDown();
        pull(live, false);
        View failure = live.findViewById(R.id.all_load_fail_rl);
        waitUntil(() -> failure.getVisibility() == View.VISIBLE);
        // The retry reloads from page one (10 rows, not 12), and a later load-more still adds page
        // two, which brings the list to 12.
        serverUp();
        click(live.findViewById(R.id.all_load_fail));
        waitUntil(() -> failure.getVisibility() == View.GONE);
        list(live, R.id.live_recycle, 10);
        pull(live, false);
        list(live, R.id.live_recycle, 12);
    }

    @Test
    public void coinKnowledgeRowOpensItsArticle() {
        startServer();
        JgJdActivity screen = open(JgJdActivity.class);
        RecyclerView list = list(screen, R.id.live_recycle, 10);
        // On this screen page two adds one row, so the list goes from 10 to 11.
        pull(screen, false);
        list(screen, R.id.live_recycle, 11);
        Intent intent = tapFirst(list, R.id.guijinshu_ll);
        assertEquals("1", intent.getStringExtra("state"));
        articleShows(intent, "11", "熊猫金币");
    }

    @Test
    public void jokeRowOpensItsArticle() {
        startServer();
        JokeActivity screen = open(JokeActivity.class);
        RecyclerView list = list(screen, R.id.live_recycle, 10);
        pull(screen, false);
        list(screen, R.id.live_recycle, 11);
        articleShows(tapFirst(list, R.id.home_all_item_ll), "21", "闹钟比行情还准时");
    }

    @Test
    public void columnistHeaderAndArticles() {
        startServer();
        // The header is built from the extras: mj_wzs "11" becomes the count text, and mj_tj "3"
        // gives the mjzl_tj layout three child views, the third with a background.
        MJZLDetailActivity screen = open(MJZLDetailActivity.class, "mj_id", "1", "mj_name", "王稳健",
                "mj_img", "http://img.example/mjzl/1.png", "mj_wzs", "11", "mj_jj", "贵金属研究", "mj_tj", "3");
        RecyclerView list = list(screen, R.id.live_recycle, 10);
        assertEquals("王稳健", text(screen, R.id.mjzl_name));
        assertEquals("原创文章：11", text(screen, R.id.mjzl_time));
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.mjzl_tj)).getChildCount());
        assertNotNull(((LinearLayout) screen.findViewById(R.id.mjzl_tj)).getChildAt(2).getBackground());
        pull(screen, false);
        list(screen, R.id.live_recycle, 11);
        // After 11 rows the server has nothing more, so a second load-more ends in a toast instead
        // of new rows.
        pull(screen, false);
        waitUntil(() -> "暂无更多数据！".equals(ShadowToast.getTextOfLatestToast()));
        articleShows(tapFirst(list, R.id.mjzl_detail_item_ll), "9", "分批进出");
    }

    @Test
    public void moreFindShowsEachTypeAndItsArticles() {
        startServer();
        // Each entry is {type, first row's title or null, article id or null, article title}; a
        // null skips that check. Type 4 shows its title in silverzt_title, and type 3 is checked
        // only on its time text.
        String[][] types = {{"1", "期货板块 | 期货入门", "10", "基本概念"}, {"3", null, null, null},
                {"4", "白银专题：工业需求", null, null}, {"5", "专栏点评：白银短线偏强", "16", "轻仓顺势"}};
        for (String[] type : types) {
            MoreFindActivity screen = open(MoreFindActivity.class, "title", "更多", "type", type[0]);
            RecyclerView list = screen.findViewById(R.id.live_recycle);
            // The row count differs by type, so the loop waits for any rows instead of asking list
            // for a fixed count.
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            assertEquals("更多", text(screen, R.id.title_name));
            if (type[1] != null) {
                int title = type[0].equals("4") ? R.id.silverzt_title : R.id.comment_item_title;
                assertEquals(type[1], ((TextView) row(list, 0).findViewById(title)).getText().toString());
            }
            if (type[0].equals("3")) {
                assertEquals("2024-05-18 18:30:00", text(row(list, 0), R.id.comment_item_time));
            }
            if (type[2] != null) {
                articleShows(tapFirst(list, R.id.comment_ll), type[2], type[3]);
            }
        }
        // Type 2 lists columnists and needs a channel; its three rows each open MJZLDetailActivity
        // with the row's fields copied into the extras, and that screen then loads its own 10-row
        // page.
        MoreFindActivity columnists = open(MoreFindActivity.class, "title", "名家", "type", "2", "channel", "gold");
        Intent intent = tapFirst(list(columnists, R.id.live_recycle, 3), R.id.mjzl_main_ll);
        assertEquals(MJZLDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("mj_id"));
        assertEquals("11", intent.getStringExtra("mj_wzs"));
        assertEquals("3", intent.getStringExtra("mj_tj"));
        assertEquals("王稳健", intent.getStringExtra("mj_name"));
        list(start(intent), R.id.live_recycle, 10);
    }

    @Test
    public void questionsOpenInTheBrowserAndAChannelPages() {
        startServer();
        NewsActivity questions = open(NewsActivity.class, "titleName", "常见问题", "channalId", "55");
        // A question row opens the in-app browser on BASE_URL plus the question's page, not an
        // article screen.
        Intent intent = tapFirst(list(questions, R.id.live_recycle, 4), R.id.problem_ll);
        assertEquals(AdvOpenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppConfig.BASE_URL + "problem/1.html", intent.getStringExtra("adv_url"));
        assertEquals("问题详情", intent.getStringExtra("Content"));

        NewsActivity channel = open(NewsActivity.class, "titleName", "图说黄金", "channalId", "gold_zs");
        list(channel, R.id.live_recycle, 10);
        // The channel pages 10 to 11 and a refresh goes back to 10, so the tapped first row comes
        // from a fresh page one.
        pull(channel, false);
        list(channel, R.id.live_recycle, 11);
        pull(channel, true);
        articleShows(tapFirst(list(channel, R.id.live_recycle, 10), R.id.tstx_ll), "18", "图说黄金：近一月价格走势，以图表");
    }

    @Test
    public void aRefusedOrFailedLoadMoreEndsAndLeavesItsPageToTheNext() {
        startServer();
        // Every screen opens on a 10-row page one; the second argument is the row count the test
        // expects once the next page loads, for example 13 for QhJSActivity, whose next page adds
        // three rows.
        loadMoreAfterARefusalAndAFailure(list(open(InformationLive.class), R.id.live_recycle, 10), 12);
        loadMoreAfterARefusalAndAFailure(list(open(JgJdActivity.class), R.id.live_recycle, 10), 11);
        loadMoreAfterARefusalAndAFailure(list(open(JokeActivity.class), R.id.live_recycle, 10), 11);
        loadMoreAfterARefusalAndAFailure(list(open(MJZLDetailActivity.class, "mj_id", "1", "mj_tj", "0"), R.id.live_recycle, 10), 11);
        loadMoreAfterARefusalAndAFailure(list(open(MoreFindActivity.class, "type", "1"), R.id.live_recycle, 10), 11);
        loadMoreAfterARefusalAndAFailure(list(open(NewsActivity.class, "channalId", "gold_zs"), R.id.live_recycle, 10), 11);
        loadMoreAfterARefusalAndAFailure(list(open(QhJSActivity.class), R.id.live_recycle, 10), 13);
        loadMoreAfterARefusalAndAFailure(list(open(SilverZtActivity.class), R.id.live_recycle, 10), 12);
        loadMoreAfterARefusalAndAFailure(list(open(SsActivity.class), R.id.live_recycle, 10), 12);
        loadMoreAfterARefusalAndAFailure(list(open(TstxActivity.class), R.id.live_recycle, 10), 12);
    }

    @Test
    public void commentaryPagesByCursorAndOpensItsArticle() {
        startServer();
        QhJSActivity screen = open(QhJSActivity.class);
        RecyclerView list = list(screen, R.id.live_recycle, 10);
        // The cursor-based next page adds three rows (10 to 13); a further load-more only shows a
        // toast and leaves the count at 13.
        pull(screen, false);
        list(screen, R.id.live_recycle, 13);
        pull(screen, false);
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, list.getAdapter().getItemCount());
        Intent intent = tapFirst(list, R.id.futures_commentary_item_ll);
        assertEquals("1", intent.getStringExtra("state"));
        articleShows(intent, "1", "今日走势解读");
    }
}
