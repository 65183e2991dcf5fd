/*
 * Drives the discovery and gold-class fragments, a channel page, the gold-class topic screen and
 * the quotes screen under Robolectric, against the test server that AppRunner starts and stops.
 * Each test hosts a fragment or starts an activity, then waits on the AppRunner helpers (list,
 * row, waitUntil) until rows show, and checks their texts and the intent that the next click
 * records, read back through nextStarted. Failure paths switch the same server with serverDown,
 * serverFails(false) and serverUp between user actions, so the order of those calls inside a test
 * decides what each load meets. The static server and the recorded started intents are state
 * shared between the helpers and the tests.
 */
package com.rensanix.futvres;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.activity.GoldClassDetailActivity;
import com.rensanix.futvres.activity.HqItemActivity;
import com.rensanix.futvres.activity.InformationLive;
import com.rensanix.futvres.activity.SilverZtActivity;
import com.rensanix.futvres.activity.SilverZtDetailActivity;
import com.rensanix.futvres.adapter.TabPagerAdapter;
import com.rensanix.futvres.fragment.GoldClassFragment;
import com.rensanix.futvres.fragment.GoldClassItem1Fragment;
import com.rensanix.futvres.fragment.HomeFragment;
import com.rensanix.futvres.fragment.VpChildFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The fragments that nothing hosts, part 1 (each hosted in a plain FragmentActivity), and the two
 * screens that host the quotes and a gold-class topic.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryGoldClassTest {

    /**
     * Runs after every test, so a server started by one test does not carry over into the next
     * one.
     */
    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Hosts the fragment through AppRunner, then reads its root view after hosting; that view is
     * null if hosting did not create it.
     */
    private static View host(Fragment fragment) {
        AppRunner.host(fragment);
        return fragment.getView();
    }

    /** The view of the pager's page once it is made. */
    private static View page(ViewPager pager, int position) {
        // The cast assumes the pager's adapter is a TabPagerAdapter, and any other type throws
        // ClassCastException. The wait is needed because a page that is not yet made has no view.
        Fragment fragment = ((TabPagerAdapter) pager.getAdapter()).getItem(position);
        waitUntil(() -> fragment.getView() != null);
        return fragment.getView();
    }

    @Test
    public void discoveryShowsFlashesCardsAndColumnsAndLoadsMoreColumns() {
        startServer();
        View view = host(new HomeFragment());
        ViewFlipper flashes = view.findViewById(R.id.kx_content);
        // The test expects the flipper to hold ten children before it compares any text.
        waitUntil(() -> flashes.getChildCount() == 10);
        String first = ((TextView) flashes.getCurrentView()).getText().toString();
        // Ties the first notice shown to item 0 of the served "flashes" list, so the flipper must
        // keep the served order.
        assertEquals(server.list("flashes").getJSONObject(0).getString("content"), first);
        // The notices turn while the window shows, which Robolectric never reports by itself.
        flashes.dispatchWindowVisibilityChanged(View.VISIBLE);
        // The next assertion expects exactly one advance within 3100 ms, so the shown notice
        // becomes item 1.
        idleFor(3100);
        assertEquals(server.list("flashes").getJSONObject(1).getString("content"),
                ((TextView) flashes.getCurrentView()).getText().toString());

        // The progress view is checked only after the ten cards show, so a successful load must
        // hide it.
        RecyclerView cards = list(view, R.id.find2_cjzt_recycler, 10);
        assertEquals(View.GONE, view.findViewById(R.id.find2_cjzt_progress).getVisibility());
        click(row(cards, 0));
        // Comparing the started intent's class name checks the route without starting the detail
        // screen.
        assertEquals(SilverZtDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(view.findViewById(R.id.find2_cjzt_more));
        assertEquals(SilverZtActivity.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView columns = list(view, R.id.find2_cjzl_recycler, 10);
        assertEquals("专栏：黄金中长期配置价值再审视", text(row(columns, 0), R.id.comment_item_title));
        // The first load-more takes the count from 10 to 11, so page 2 of the columns carries one
        // row.
        pullUp(columns);
        waitUntil(() -> columns.getAdapter().getItemCount() == 11);
        assertEquals("专栏：期权策略在震荡市中的应用", text(row(columns, 10), R.id.comment_item_title));
        // The page moved on: one more load-more asks for page 3, which is empty.
        pullUp(columns);
        idleFor(500);
        // After 500 ms of idling the count is still 11, so an empty page neither adds rows nor
        // repeats old ones.
        assertEquals(11, columns.getAdapter().getItemCount());
        click(row(columns, 10).findViewById(R.id.comment_ll));
        articleShows(nextStarted(), "9", "期权策略在震荡市中的应用");
    }

    @Test
    public void discoveryShowsEachFailureAndRetriesIt() {
        // With the server down before hosting, the cards and the columns both fail on their first
        // load.
        serverDown();
        View view = host(new HomeFragment());
        View cardsFail = view.findViewById(R.id.find2_cjzt_load_fail);
        View columnsFail = view.findViewById(R.id.find2_cjzl_load_fail);
        // Both failure views must appear, which shows that the two sections load and fail on their
        // own.
        waitUntil(() -> cardsFail.getVisibility() == View.VISIBLE && columnsFail.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.find2_cjzl_progress).getVisibility());

        startServer();
        // Retrying only the cards must leave the columns' failure view visible, so each retry
        // reloads just its own section.
        click(cardsFail);
        list(view, R.id.find2_cjzt_recycler, 10);
        assertEquals(View.VISIBLE, columnsFail.getVisibility());
        click(columnsFail);
        list(view, R.id.find2_cjzl_recycler, 10);
        assertEquals(View.GONE, columnsFail.getVisibility());
    }

    @Test
    public void discoveryShowsARefusalAsAFailure() {
        startServer();
        // The server stays reachable but refuses, and the fragment must show a refusal the same
        // way as a network error.
        serverFails(false);
        View view = host(new HomeFragment());
        waitUntil(() -> view.findViewById(R.id.find2_cjzt_load_fail).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.find2_cjzl_load_fail).getVisibility() == View.VISIBLE);
    }

    @Test
    public void goldClassTabsListTheirChannelsAndOpenArticles() {
        startServer();
        View view = host(new GoldClassFragment());
        ViewPager pager = view.findViewById(R.id.goldclass_vp);
        RecyclerView futures = list(page(pager, 0), R.id.stickyContentView, 3);
        assertEquals("期货夜盘综述：黑色系普遍收涨", text(row(futures, 0), R.id.comment_item_title));
        click(row(futures, 0).findViewById(R.id.comment_ll));
        articleShows(nextStarted(), "17", "黑色系普遍收涨，业内人士认为");

        // The TabLayout's first child is its strip of tab views, so child 1 is the second tab. Its
        // page then lists two rows.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view.findViewById(R.id.goldclass_tb)).getChildAt(0);
        click(tabs.getChildAt(1));
        RecyclerView comments = list(page(pager, 1), R.id.stickyContentView, 2);
        assertEquals("评论：商品牛市言之尚早", text(row(comments, 0), R.id.comment_item_title));
    }

    @Test
    public void aChannelLoadsMoreAfterAFailedLoadMore() {
        startServer();
        // The channel id and both flags are passed as they stand; the test relies only on this
        // channel listing ten rows.
        View view = host(new VpChildFragment("yaowen", false, false));
        RecyclerView rows = list(view, R.id.stickyContentView, 10);
        ViewGroup refresh = view.findViewById(R.id.vp_child_refresh);
        // The list scrolls in a NestedScrollView: a load-more is a pull up from its bottom.
        Runnable loadMore = () -> {
            // Scrolling the refresh layout's first child to a huge offset puts it at the bottom,
            // so the negative pull counts as pulling up.
            refresh.getChildAt(0).scrollTo(0, 100000);
            pull(refresh, -600);
        };
        serverDown();
        loadMore.run();
        waitUntil(() -> "网络有点问题，请检查后重试".equals(ShadowToast.getTextOfLatestToast()));
        serverUp();
        loadMore.run();
        // Ten rows plus the two of page 2 make twelve. This is reached only if the failed
        // load-more ended and let a new one start.
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aRecreatedTopicAndChannelLoadTheirOwnRows() {
        startServer();
        ActivityController<GoldClassDetailActivity> topic = Robolectric.buildActivity(GoldClassDetailActivity.class,
                new Intent(app(), GoldClassDetailActivity.class).putExtra("gold_channel", "500001")).setup();
        topic.recreate();
        RecyclerView rows = list(topic.get(), R.id.vp3_bottom_recycler, 10);
        assertEquals("黄金课堂｜黄金的货币属性", text(row(rows, 0), R.id.home_all_item_title));

        ActivityController<FragmentActivity> channel = AppRunner.host(new VpChildFragment("npbb", false, false));
        channel.recreate();
        // After recreate, the restored fragment is the first one in the new activity's manager,
        // and it must still list its own channel's two rows.
        View view = channel.get().getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("评论：商品牛市言之尚早", text(row(list(view, R.id.stickyContentView, 2), 0), R.id.comment_item_title));
    }

    @Test
    public void channelBannerOpensItsArticleAndShortcutsOpenTheirScreens() {
        startServer();
        View view = host(new VpChildFragment("qhgd", true, true));
        ViewGroup banner = view.findViewById(R.id.vpchild_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The banner's child 0 is its pager and child 1 is its caption. The wait ends once an
        // adapter is set and a page is attached.
        waitUntil(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("如何开通模拟交易账户？", ((TextView) banner.getChildAt(1)).getText().toString());
        click(pages.getChildAt(0));
        articleShows(nextStarted(), "7", "开通模拟交易账户只需注册并登录");

        click(view.findViewById(R.id.kx_rl));
        assertEquals(InformationLive.class.getName(), nextStarted().getComponent().getClassName());
        click(view.findViewById(R.id.hq_rl));
        // start launches the recorded intent, so the quotes screen is really built and its title
        // can be read.
        HqItemActivity quotes = start(nextStarted());
        assertEquals("行情", text(quotes, R.id.title_name));
    }

    @Test
    public void quotesTabsListTheirOwnCategories() {
        startServer();
        HqItemActivity screen = start(new Intent(app(), HqItemActivity.class));
        TabLayout tabs = screen.findViewById(R.id.vp2_tb);
        ViewPager pager = screen.findViewById(R.id.hq_vp);
        // The two arrays line up by tab index: tab i must list counts[i] rows, with firstNames[i]
        // in the first row.
        String[] firstNames = {"螺纹钢", "美元/人民币", "WTI原油", "沪深300"};
        int[] counts = {3, 2, 2, 2};
        // quotes still holds the last tab's list after the loop, so the checks that follow are on
        // tab 3's first row.
        RecyclerView quotes = null;
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            quotes = list(page(pager, i), R.id.hq_item_recycler, counts[i]);
            assertEquals(firstNames[i], text(row(quotes, 0), R.id.hq_f_item_item_name));
        }
        assertEquals("-0.35%", text(row(quotes, 0), R.id.hq_f_item_item_zdf));
        assertEquals("-12.6", text(row(quotes, 0), R.id.hq_f_item_item_zd));
        click(row(quotes, 0));
        Intent detail = nextStarted();
        assertEquals(AdvOpenActivity.class.getName(), detail.getComponent().getClassName());
        // A quote row opens AdvOpenActivity with a fixed title extra and a detail url built for
        // that row.
        assertEquals("行情详情", detail.getStringExtra("Content"));
        assertEquals("https://quote.example/hq/gz/8.html", detail.getStringExtra("adv_url"));
    }

    @Test
    public void goldClassTagOpensItsTopicWhichListsAndPagesItsChannel() {
        startServer();
        View view = host(new GoldClassItem1Fragment());
        RecyclerView sections = list(view, R.id.goldclass_item1_recycler, 7);
        ViewGroup tags = row(sections, 0).findViewById(R.id.find2_tb);
        assertEquals(3, tags.getChildCount());
        // A row bound again shows its own tags once.
        sections.getAdapter().notifyDataSetChanged();
        idleFor(100);
        assertEquals(3, ((ViewGroup) row(sections, 0).findViewById(R.id.find2_tb)).getChildCount());

        click(tags.getChildAt(0));
        Intent intent = nextStarted();
        assertEquals(GoldClassDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("500001", intent.getStringExtra("gold_channel"));
        GoldClassDetailActivity detail = start(intent);
        assertEquals("黄金概述", text(detail, R.id.title_name));
        RecyclerView rows = list(detail.getWindow().getDecorView(), R.id.vp3_bottom_recycler, 10);
        assertEquals("黄金课堂｜黄金的货币属性", text(row(rows, 0), R.id.home_all_item_title));
        pullUp(rows);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        // Row 0 is looked up first, and then a positive pull on the recycler's parent refreshes.
        // The count goes back from 11 to 10, so a refresh replaces the rows instead of adding to
        // them.
        row(rows, 0);
        pull((View) rows.getParent(), 600);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        click(row(rows, 1).findViewById(R.id.home_all_item_ll));
        articleShows(nextStarted(), "21", "一课看懂黄金的商品属性");
    }

    @Test
    public void aTopicLoadsMoreAfterAFailedAndARefusedLoadMore() {
        startServer();
        GoldClassDetailActivity detail = start(new Intent(app(), GoldClassDetailActivity.class).putExtra("gold_channel", "500001"));
        RecyclerView rows = list(detail, R.id.vp3_bottom_recycler, 10);
        serverDown();
        pullUp(rows);
        // shownToastCount reaching 1 means the failed load-more reported itself once.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        // A refused load-more ends too, so the next pull can start one.
        serverFails(false);
        pullUp(rows);
        // A second toast comes from the refused load-more.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        serverUp();
        pullUp(rows);
        // The third pull adds a row only if both earlier attempts ended, taking the count from 10
        // to 11.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
    }
}
