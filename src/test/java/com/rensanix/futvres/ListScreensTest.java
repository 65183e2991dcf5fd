package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.activity.QhJSActivity;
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

    @After
    public void tearDown() {
        stopServer();
    }

    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(intent);
    }

    /** The screen's list once it holds the given number of rows. */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.live_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** A drag on the list: down at its top refreshes, up at its bottom loads more. */
    private static void pull(Activity screen, boolean down) {
        RecyclerView list = screen.findViewById(R.id.live_recycle);
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        idleFor(100);
        View layout = screen.findViewById(R.id.live_refresh);
        float y = layout.getHeight() / 2f;
        float dy = down ? 200 : -200;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 50, y + dy * Math.min(i, 4) / 4, 0));
        }
    }

    /** The first row of the list, laid out. */
    private static View first(RecyclerView list) {
        list.scrollToPosition(0);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the view of the list's first row and returns the intent it started. */
    private static Intent tapFirst(RecyclerView list, int id) {
        View row = first(list);
        click(row.getId() == id ? row : row.findViewById(id));
        return nextStarted();
    }

    /** Opens the article the intent names and checks that it shows the text. */
    private static void showsArticle(Intent intent, String type, String text) {
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        TextView body = start(intent).findViewById(R.id.news_details_tv);
        waitUntil(() -> body.getText().toString().contains(text));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void flashesPageRefreshAndRetryAfterAFailure() {
        serverDown();
        InformationLive live = open(InformationLive.class);
        View failure = live.findViewById(R.id.all_load_fail_rl);
        waitUntil(() -> failure.getVisibility() == View.VISIBLE);
        assertEquals("快讯", text(live, R.id.title_name));

        startServer();
        click(live.findViewById(R.id.all_load_fail));
        RecyclerView list = rows(live, 10);
        assertEquals(View.GONE, failure.getVisibility());
        pull(live, false);
        rows(live, 12);
        pull(live, true);
        rows(live, 10);
        assertTrue(((TextView) first(list).findViewById(R.id.live_content)).getText().toString().startsWith("【快讯】黄金"));
    }

    @Test
    public void coinKnowledgeRowOpensItsArticle() {
        startServer();
        JgJdActivity screen = open(JgJdActivity.class);
        RecyclerView list = rows(screen, 10);
        pull(screen, false);
        rows(screen, 11);
        Intent intent = tapFirst(list, R.id.guijinshu_ll);
        assertEquals("1", intent.getStringExtra("state"));
        showsArticle(intent, "11", "熊猫金币");
    }

    @Test
    public void jokeRowOpensItsArticle() {
        startServer();
        JokeActivity screen = open(JokeActivity.class);
        RecyclerView list = rows(screen, 10);
        pull(screen, false);
        rows(screen, 11);
        showsArticle(tapFirst(list, R.id.home_all_item_ll), "21", "闹钟比行情还准时");
    }

    @Test
    public void columnistHeaderAndArticles() {
        startServer();
        MJZLDetailActivity screen = open(MJZLDetailActivity.class, "mj_id", "1", "mj_name", "王稳健",
                "mj_img", "http://img.example/mjzl/1.png", "mj_wzs", "11", "mj_jj", "贵金属研究", "mj_tj", "3");
        RecyclerView list = rows(screen, 10);
        assertEquals("王稳健", text(screen, R.id.mjzl_name));
        assertEquals("原创文章：11", text(screen, R.id.mjzl_time));
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.mjzl_tj)).getChildCount());
        pull(screen, false);
        rows(screen, 11);
        pull(screen, false);
        waitUntil(() -> "暂无更多数据！".equals(ShadowToast.getTextOfLatestToast()));
        showsArticle(tapFirst(list, R.id.mjzl_detail_item_ll), "9", "分批进出");
    }

    @Test
    public void moreFindShowsEachTypeAndItsArticles() {
        startServer();
        String[][] types = {{"1", "期货板块 | 期货入门", "10", "基本概念"}, {"3", null, null, null},
                {"4", "白银专题：工业需求", null, null}, {"5", "专栏点评：白银短线偏强", "16", "轻仓顺势"}};
        for (String[] type : types) {
            MoreFindActivity screen = open(MoreFindActivity.class, "title", "更多", "type", type[0]);
            RecyclerView list = screen.findViewById(R.id.live_recycle);
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            assertEquals("更多", text(screen, R.id.title_name));
            if (type[1] != null) {
                int title = type[0].equals("4") ? R.id.silverzt_title : R.id.comment_item_title;
                assertEquals(type[1], ((TextView) first(list).findViewById(title)).getText().toString());
            }
            if (type[2] != null) {
                showsArticle(tapFirst(list, R.id.comment_ll), type[2], type[3]);
            }
        }
        MoreFindActivity columnists = open(MoreFindActivity.class, "title", "名家", "type", "2", "channel", "gold");
        Intent intent = tapFirst(rows(columnists, 3), R.id.mjzl_main_ll);
        assertEquals(MJZLDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("mj_id"));
        assertEquals("11", intent.getStringExtra("mj_wzs"));
        assertEquals("3", intent.getStringExtra("mj_tj"));
        assertEquals("王稳健", intent.getStringExtra("mj_name"));
        rows(start(intent), 10);
    }

    @Test
    public void questionsOpenInTheBrowserAndAChannelPages() {
        startServer();
        NewsActivity questions = open(NewsActivity.class, "titleName", "常见问题", "channalId", "55");
        Intent intent = tapFirst(rows(questions, 4), R.id.problem_ll);
        assertEquals(AdvOpenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppConfig.BASE_URL + "problem/1.html", intent.getStringExtra("adv_url"));
        assertEquals("问题详情", intent.getStringExtra("Content"));

        NewsActivity channel = open(NewsActivity.class, "titleName", "图说黄金", "channalId", "gold_zs");
        rows(channel, 10);
        pull(channel, false);
        rows(channel, 11);
        pull(channel, true);
        rows(channel, 10);
    }

    @Test
    public void commentaryPagesByCursorAndOpensItsArticle() {
        startServer();
        QhJSActivity screen = open(QhJSActivity.class);
        RecyclerView list = rows(screen, 10);
        pull(screen, false);
        rows(screen, 13);
        pull(screen, false);
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, list.getAdapter().getItemCount());
        Intent intent = tapFirst(list, R.id.futures_commentary_item_ll);
        assertEquals("1", intent.getStringExtra("state"));
        showsArticle(intent, "1", "今日走势解读");
    }
}
