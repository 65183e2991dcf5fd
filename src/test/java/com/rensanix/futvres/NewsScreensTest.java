/*
 * Robolectric tests that start each news-side screen from its own intent against the local test
 * server, which is started before and stopped after every test. Taps are followed to the intent
 * the screen starts next, and lists are judged by their row counts. The in-app browser is driven
 * through the shadow of the platform WebView behind its smtt view, so progress, link loading and
 * back navigation can be fed in by hand.
 */
package com.rensanix.futvres;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.activity.DRProductActivity;
import com.rensanix.futvres.activity.SilverZtActivity;
import com.rensanix.futvres.activity.SilverZtDetailActivity;
import com.rensanix.futvres.activity.SsActivity;
import com.rensanix.futvres.activity.TstxActivity;
import com.rensanix.futvres.adapter.TabPagerAdapter;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Current affairs, picture news, topics, products and the in-app browser, each started with the
 * extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void currentAffairsRowOpensItsArticle() {
        SsActivity ss = start(new Intent(app(), SsActivity.class));
        RecyclerView rows = list(ss, R.id.live_recycle, 10);
        assertEquals("了解实事", text(ss, R.id.title_name));
        click(row(rows, 0).findViewById(R.id.comment_ll));
        articleShows(nextStarted(), "17", "深圳出台新一轮稳增长措施");
    }

    @Test
    public void pictureNewsPagesAndOpensAnArticle() {
        TstxActivity tstx = start(new Intent(app(), TstxActivity.class));
        RecyclerView grid = list(tstx, R.id.live_recycle, 10);
        pullUp(grid);
        // Page two adds two rows to the first ten, so the grid settles at 12.
        waitUntil(() -> grid.getAdapter().getItemCount() == 12);
        // Page 3 is empty: the grid keeps its rows.
        pullUp(grid);
        waitUntil(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, grid.getAdapter().getItemCount());
        // Row 11 is the last of page two, so this tap also shows that appended rows open their own
        // articles.
        click(row(grid, 11).findViewById(R.id.tstx_ll));
        articleShows(nextStarted(), "18", "炼油厂夜景");
    }

    @Test
    public void topicCardOpensItsDetailAndAnArticle() {
        SilverZtActivity topics = start(new Intent(app(), SilverZtActivity.class));
        RecyclerView cards = list(topics, R.id.live_recycle, 10);
        click(row(cards, 0).findViewById(R.id.item_zt_card_ll));
        Intent intent = nextStarted();
        // The card passes the topic as a bare id under detail_url, and the detail screen below is
        // started with that intent unchanged.
        assertEquals("301", intent.getStringExtra("detail_url"));
        SilverZtDetailActivity detail = start(intent);
        RecyclerView items = list(detail, R.id.silverzt_detail_recycler, 2);
        assertEquals("导读：比特币减半专题：一文看懂来龙去脉。", text(detail, R.id.silverzt_detail_jj));
        click(row(items, 1).findViewById(R.id.comment_ll));
        articleShows(nextStarted(), "21", "比特币减半专题（2）");

        // The other caller (SilverZtAdapter) names the topic by its url.
        SilverZtDetailActivity byUrl = start(new Intent(app(), SilverZtDetailActivity.class)
                .putExtra("detail_url", "https://jinse.example/topic/302.html"));
        // Waiting on the intro text rather than on a row count shows that the full url still
        // reaches topic 302.
        waitUntil(() -> text(byUrl, R.id.silverzt_detail_jj).equals("导读：数字人民币试点：一文看懂来龙去脉。"));
    }

    @Test
    public void productsFailThenRetryShowsOneTabEach() {
        serverDown();
        DRProductActivity products = start(new Intent(app(), DRProductActivity.class));
        waitUntil(() -> products.findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        // The retry can only load because the property holds the running server's url again;
        // tapping the failure panel's button is what sends the new request.
        System.setProperty("futvres.server", server.url());
        click(products.findViewById(R.id.all_load_fail));
        ViewPager pager = products.findViewById(R.id.dr_product_vp);
        waitUntil(() -> pager.getAdapter().getCount() > 0);
        // The count is read again after a short idle, so tabs still arriving after the first would
        // show as a count above 3.
        idleFor(100);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("量化对冲", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        idleFor(100);
        // The tab's fragment view only exists once the pager has made page 2 current and laid it
        // out, hence the idle before reading it.
        View page = ((TabPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals("量化对冲", text(page, R.id.item_dr_product_cplx));
        assertEquals("赵强", text(page, R.id.item_dr_product_jjjl));
        assertEquals("100000", text(page, R.id.item_dr_product_qgje));
        assertEquals("2023-01-10", text(page, R.id.item_dr_product_clrq));
    }

    @Test
    public void moreThanTwentyProductsEachGetATab() {
        // The three seeded products become 21 by adding 18 copies of the first, so tab 20 carries
        // the first product's title and no tab is lost past twenty.
        while (server.list("products").size() < 21) {
            server.list("products").add(server.list("products").getJSONObject(0).clone());
        }
        DRProductActivity products = start(new Intent(app(), DRProductActivity.class));
        ViewPager pager = products.findViewById(R.id.dr_product_vp);
        waitUntil(() -> pager.getAdapter().getCount() == 21);
        assertEquals("稳健一号", pager.getAdapter().getPageTitle(20));
    }

    /**
     * Starts the browser with a fixed title and url. The type picks its layout and back behaviour,
     * and a null type is passed as a null extra.
     */
    private static AdvOpenActivity browser(String type) {
        return start(new Intent(app(), AdvOpenActivity.class).putExtra("Content", "详情")
                .putExtra("adv_url", "http://h5.example/a").putExtra("type", type));
    }

    /**
     * The smtt view hands back the platform WebView it wraps, which is the view Robolectric's
     * shadow can drive.
     */
    private static android.webkit.WebView page(AdvOpenActivity browser) {
        return (android.webkit.WebView) ((WebView) browser.findViewById(R.id.webView)).getView();
    }

    @Test
    public void browserLoadsItsUrlUnderItsTitleAndFollowsTheProgress() {
        AdvOpenActivity browser = browser("5");
        assertEquals("http://h5.example/a", ((WebView) browser.findViewById(R.id.webView)).getUrl());
        assertEquals("详情", text(browser, R.id.title_name));
        ProgressBar bar = browser.findViewById(R.id.progressBar);
        android.webkit.WebView page = page(browser);
        // The chrome client is called by hand: at 40 the bar shows that value, and at 100 the bar
        // is hidden.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(40, bar.getProgress());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, bar.getVisibility());
        click(browser.findViewById(R.id.title_back));
        assertTrue(browser.isFinishing());

        // Types 1 and 3 change the page's width and the title bar; the others load the same way.
        for (String type : new String[]{null, "1", "2", "3", "4"}) {
            AdvOpenActivity other = browser(type);
            assertEquals("http://h5.example/a", page(other).getUrl());
            // Only type 1 turns the wide viewport off and only type 3 hides the title bar; null, 2
            // and 4 keep both.
            assertEquals(!"1".equals(type), page(other).getSettings().getUseWideViewPort());
            assertEquals("3".equals(type) ? View.GONE : View.VISIBLE, other.findViewById(R.id.title_head).getVisibility());
        }
    }

    @Test
    public void type4GoesBackThroughThePagesFirst() {
        AdvOpenActivity browser = browser("4");
        android.webkit.WebView page = page(browser);
        ShadowWebView shadow = shadowOf(page);
        // The history is built by hand: a now, then b and c after the link below.
        shadow.pushEntryToHistory("http://h5.example/a");
        // A link the page follows loads in place.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://h5.example/b"));
        assertEquals("http://h5.example/b", page.getUrl());
        shadow.pushEntryToHistory("http://h5.example/b");
        shadow.pushEntryToHistory("http://h5.example/c");

        // With history a, b, c, the title back goes back a page instead of closing, and the first
        // back key goes back again, for two goBack calls. The second back key finds no page behind
        // and finishes the screen.
        click(browser.findViewById(R.id.title_back));
        assertFalse(browser.isFinishing());
        backKey(browser);
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        backKey(browser);
        assertTrue(browser.isFinishing());
    }

    /**
     * Sends a down and up pair, as a real key press would.
     */
    private static void backKey(AdvOpenActivity browser) {
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
