/*
 * Tests simulated trading and the watch list under Robolectric, against a server started before
 * and stopped after every test. Helpers read and change the server's own quote list: quote builds
 * the MnBean a screen expects, and setClose changes a price. Other helpers find fragments by class
 * in an activity's fragment manager and force a RecyclerView layout so any row can be read (row,
 * column). Tests log in, drive screens by clicks, pulls and dialog buttons, and wait with
 * waitUntil for the server's replies before checking texts, counts and colours.
 */
package com.rensanix.futvres;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rensanix.futvres.activity.CaoPanActivity;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MainActivity;
import com.rensanix.futvres.activity.MaiZhangActivity;
import com.rensanix.futvres.activity.ZxHqActivity;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.fragment.HoldFragment;
import com.rensanix.futvres.fragment.HoldSettleTabFragment;
import com.rensanix.futvres.fragment.MnFragment;
import com.rensanix.futvres.fragment.SettleFragment;
import com.rensanix.futvres.fragment.VpChild2Fragment;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.vinsonguo.klinelib.chart.KLineView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Simulated trading (the market tab, a quote's chart, buying, holdings, settlements) and the
 * watch list, run against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingTest {

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /** The quote as the market list gives it. */
    private static MnBean quote(String code) {
        // Searches the server's quotes by code, and an unknown code fails the test with the code
        // as message. The fifth and sixth MnBean arguments are fixed to an empty string and
        // +0.00%, not taken from the server.
        for (int i = 0; i < server.quotes().size(); i++) {
            JSONObject q = server.quotes().getJSONObject(i);
            if (q.getString("code").equals(code)) {
                return new MnBean(q.getString("name"), code, q.getString("open"), q.getString("close"), "", "+0.00%", q.getString("type"));
            }
        }
        throw new AssertionError(code);
    }

    private static void setClose(String code, String close) {
        // Changes every server quote with that code in place, so later replies price with the new
        // close. With 200000.00, an order for RB2410 is refused for lack of balance.
        for (int i = 0; i < server.quotes().size(); i++) {
            if (server.quotes().getJSONObject(i).getString("code").equals(code)) {
                server.quotes().getJSONObject(i).put("close", close);
            }
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first matching fragment of the activity's support fragment manager, and
        // finding none fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 480 by 4000 pixels so the holder at that position is bound. A
        // position outside the laid-out rows has no holder, and this then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads the view's text in every adapter row, laying the list out again for each row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    private static void confirm() {
        // Presses the positive button of the latest AlertDialog, which is the confirmation that
        // closing positions asks for.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Opens the order screen with the intent the quote's page gives, adds lots, confirms. */
    private static MaiZhangActivity order(Intent intent, int extraLots) {
        MaiZhangActivity order = start(intent);
        // Each jia click adds one lot to the default: one click gave two lots (买涨2手) in
        // buyUpShowsInHoldingsAndTheBalanceFalls.
        for (int i = 0; i < extraLots; i++) {
            click(order.findViewById(R.id.jia));
        }
        click(order.findViewById(R.id.bt_maizhang));
        return order;
    }

    private static Intent orderIntent(String code, String type) {
        // The quote goes under home and the side under type; the page's buy-up button sends type
        // 1.
        return new Intent(app(), MaiZhangActivity.class).putExtra("home", quote(code)).putExtra("type", type);
    }

    @Test
    public void marketListFiltersByTypeAndShowsTheBalance() {
        // The test account starts with a balance of 100000.00.
        login("13800138000", "123456");
        MainActivity main = start(new Intent(app(), MainActivity.class));
        click(main.findViewById(R.id.re_mn));
        View view = fragment(main, MnFragment.class).getView();
        RecyclerView list = view.findViewById(R.id.mn_recycler);
        // All nine server quotes show before any type is picked.
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        waitUntil(() -> text(view, R.id.mn_ye_num).equals("\uffe5 100000.00"));
        TextView up = row(list, 0).findViewById(R.id.item_mn_xj);
        TextView down = row(list, 1).findViewById(R.id.item_mn_xj);
        assertEquals("3682.00", up.getText().toString());
        // Rows 0 and 1 must get the two different colours, mn_z and mn_d.
        assertEquals(app().getResources().getColor(R.color.mn_z), up.getCurrentTextColor());
        assertEquals(app().getResources().getColor(R.color.mn_d), down.getCurrentTextColor());

        click(view.findViewById(R.id.h_rl));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // The PopupWindow from the first open is reused below, so h_rl is expected to show that
        // same popup again rather than build a new one.
        click(popup.getContentView().findViewById(R.id.type_gj));
        assertEquals("国际期货", text(view, R.id.h_title));
        assertEquals(Arrays.asList("GC", "CL", "SI"), column(list, R.id.item_mn_code));
        click(view.findViewById(R.id.h_rl));
        click(popup.getContentView().findViewById(R.id.type_gz));
        assertEquals(Arrays.asList("IF2406", "IH2406", "IC2406"), column(list, R.id.item_mn_code));

        // Row 1 of the filtered list is IH2406, which is sent to CaoPanActivity as its code extra.
        click(row(list, 1));
        Intent intent = nextStarted();
        assertEquals(CaoPanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("IH2406", ((MnBean) intent.getSerializableExtra("code")).getCode());
    }

    @Test
    public void aQuotesChartDrawsTheServersCandlesForItsCode() throws Exception {
        // There is no login here, so holdings show the login message and selling opens
        // LoginActivity.
        CaoPanActivity page = start(new Intent(app(), CaoPanActivity.class).putExtra("code", quote("AU2408")));
        assertEquals("沪金 AU2408", text(page.getWindow().getDecorView(), R.id.mn2_name));
        View hold = fragment(page, HoldFragment.class).getView();
        waitUntil(() -> text(hold, R.id.no_data).equals("还未登录，请先登录后再查看"));
        click(page.findViewById(R.id.mn2_buy_down));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        KLineView chart = page.findViewById(R.id.kline);
        waitUntil(() -> chart.getData() != null);
        // The expected closes come from the server's data file, read relative to the working
        // directory. The count and every close must match within 1e-9.
        JSONArray closes = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8"))
                .getJSONObject("kline").getJSONObject("AU2408").getJSONArray("c");
        assertEquals(closes.size(), chart.getData().size());
        for (int i = 0; i < closes.size(); i++) {
            assertEquals(closes.getDoubleValue(i), chart.getData().get(i).getClose(), 1e-9);
        }
    }

    @Test
    public void buyUpShowsInHoldingsAndTheBalanceFalls() {
        login("13800138000", "123456");
        // Built through a controller so it can be paused while the order screen is in front and
        // resumed after.
        ActivityController<CaoPanActivity> controller = Robolectric.buildActivity(CaoPanActivity.class,
                new Intent(app(), CaoPanActivity.class).putExtra("code", quote("RB2410"))).setup();
        CaoPanActivity page = controller.get();
        click(page.findViewById(R.id.mn2_buy_up));
        Intent intent = nextStarted();
        assertEquals("1", intent.getStringExtra("type"));
        controller.pause();
        MaiZhangActivity order = start(intent);
        waitUntil(() -> text(order.getWindow().getDecorView(), R.id.tv_yue).equals("100000.00"));
        click(order.findViewById(R.id.jia));
        // Two lots (the default plus one) cost 7300.00元.
        assertEquals("7300.00元", text(order.getWindow().getDecorView(), R.id.tv_maizhang_price));
        click(order.findViewById(R.id.bt_maizhang));
        waitUntil(order::isFinishing);
        assertEquals("买入成功！", ShadowToast.getTextOfLatestToast());
        // Resuming lets the page load its holdings again.
        controller.resume();

        ((ViewPager) page.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView holdings = fragment(page, HoldFragment.class).getView().findViewById(R.id.rec_liebiao);
        waitUntil(() -> holdings.getAdapter().getItemCount() > 0);
        // Half a second more must not add a second row: the loads on resume and on the tab both
        // answer, yet one position stays one row.
        idleFor(500);
        assertEquals(1, holdings.getAdapter().getItemCount());
        assertEquals("买涨2手", text(row(holdings, 0), R.id.tv_mairu_num));
        MaiZhangActivity again = start(orderIntent("RB2410", "0"));
        // A new order screen now shows 92636.00, which is 7364.00 below the starting 100000.00.
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.tv_yue).equals("92636.00"));
    }

    @Test
    public void sellOneAndSellAllThenSettlementsListThemWithProfit() {
        login("13800138000", "123456");
        // Buys two lots of RB2410 with type 1 and one lot of AU2408 with type 0, waiting out each
        // order before the next.
        MaiZhangActivity first = order(orderIntent("RB2410", "1"), 1);
        waitUntil(first::isFinishing);
        MaiZhangActivity second = order(orderIntent("AU2408", "0"), 0);
        waitUntil(second::isFinishing);
        // Closes change only after both buys, so each position closes at another price than it
        // opened; settlements then show 10.00元 and 20.00元.
        setClose("RB2410", "3692.00");
        setClose("AU2408", "539.86");

        CaoPanActivity page = start(new Intent(app(), CaoPanActivity.class).putExtra("code", quote("RB2410")));
        ((ViewPager) page.findViewById(R.id.vp)).setCurrentItem(1);
        View hold = fragment(page, HoldFragment.class).getView();
        RecyclerView holdings = hold.findViewById(R.id.rec_liebiao);
        waitUntil(() -> holdings.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("AU2408", "RB2410"), column(holdings, R.id.tv_chicang_code));
        // Closes RB2410 (row 1) after the confirmation dialog, which leaves only AU2408.
        click(row(holdings, 1).findViewById(R.id.bt_chicang));
        confirm();
        waitUntil(() -> holdings.getAdapter().getItemCount() == 1);
        assertEquals("AU2408", text(row(holdings, 0), R.id.tv_chicang_code));

        // The close-all button also asks for confirmation, and it leaves the no-data view shown.
        click(hold.findViewById(R.id.bt_yijianpingcang));
        confirm();
        waitUntil(() -> holdings.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, hold.findViewById(R.id.no_data).getVisibility());

        View settle = fragment(page, SettleFragment.class).getView();
        RecyclerView settlements = settle.findViewById(R.id.rec_liebiao);
        // A positive pull refreshes the settlements tab; negative pulls load more, as in loadMore.
        pull(settle.findViewById(R.id.refreshLayout), 390);
        waitUntil(() -> settlements.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("AU2408", "RB2410"), column(settlements, R.id.tv_chicang_code));
        assertEquals(Arrays.asList("10.00元", "20.00元"), column(settlements, R.id.tv_price));
    }

    /** Logs in, buys twelve lots of GC one by one through the server, and opens its holdings tab. */
    private static ActivityController<CaoPanActivity> twelveHoldings() throws Exception {
        login("13800138000", "123456");
        // Reads the token that login stored, so the server can be called directly.
        String token = PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.USERTOKEN, "");
        for (int i = 0; i < 12; i++) {
            // Twelve GET requests of one lot each, bypassing the UI, give twelve separate
            // positions, two more than one page of ten. The reply body is ignored.
            new URL(server.url() + "/stock/hold/buy?code=GC&type=1&num=1&token=" + token).openStream().close();
        }
        ActivityController<CaoPanActivity> controller = Robolectric.buildActivity(CaoPanActivity.class,
                new Intent(app(), CaoPanActivity.class).putExtra("code", quote("GC"))).setup();
        ((ViewPager) controller.get().findViewById(R.id.vp)).setCurrentItem(1);
        // Both first loads (onResume's and the tab's) answer before a test loads more.
        list(fragment(controller.get(), HoldFragment.class).getView(), R.id.rec_liebiao, 10);
        // Measured in wall time because the replies travel over a real connection, which looper
        // time does not advance.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        return controller;
    }

    /** Loads the holdings' second page after the first. */
    private static void loadMore(View hold, RecyclerView holdings, int count) {
        // Needs the first page of ten, lays out up to row 9, then pulls up (negative distance) for
        // the next page.
        waitUntil(() -> holdings.getAdapter().getItemCount() == 10);
        row(holdings, 9);
        pull(hold.findViewById(R.id.refreshLayout), -390);
        waitUntil(() -> holdings.getAdapter().getItemCount() == count);
    }

    @Test
    public void holdingsAfterALoadMoreAndANewOrderListAllPositions() throws Exception {
        ActivityController<CaoPanActivity> controller = twelveHoldings();
        View hold = fragment(controller.get(), HoldFragment.class).getView();
        RecyclerView holdings = hold.findViewById(R.id.rec_liebiao);
        loadMore(hold, holdings, 12);
        // Paused while the order screen is in front. On resume the list starts again from a first
        // page of ten, which loadMore waits for before expecting 13.
        controller.pause();
        MaiZhangActivity order = order(orderIntent("GC", "1"), 0);
        waitUntil(order::isFinishing);
        controller.resume();
        loadMore(hold, holdings, 13);
    }

    @Test
    public void holdingsPageTenAtATimeAndARefreshStartsAgain() throws Exception {
        View hold = fragment(twelveHoldings().get(), HoldFragment.class).getView();
        RecyclerView holdings = hold.findViewById(R.id.rec_liebiao);
        loadMore(hold, holdings, 12);
        row(holdings, 11);
        pull(hold.findViewById(R.id.refreshLayout), -390);
        // At 12 of 12, another load-more gets the no-more-data toast and keeps all rows; a pull
        // down then goes back to the first ten.
        waitUntil(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, holdings.getAdapter().getItemCount());
        pull(hold.findViewById(R.id.refreshLayout), 390);
        waitUntil(() -> holdings.getAdapter().getItemCount() == 10);
    }

    @Test
    public void holdingsHideTheProgressOnAFailureAndAskAgainForAPageThatFailed() throws Exception {
        View hold = fragment(twelveHoldings().get(), HoldFragment.class).getView();
        loadMoreAfterARefusalAndAFailure(list(hold, R.id.rec_liebiao, 10), 12);

        // With the server down, a fresh page must still hide the holdings' progress view once its
        // load fails.
        serverDown();
        CaoPanActivity page = start(new Intent(app(), CaoPanActivity.class).putExtra("code", quote("GC")));
        ((ViewPager) page.findViewById(R.id.vp)).setCurrentItem(1);
        View progress = fragment(page, HoldFragment.class).getView().findViewById(R.id.progress);
        waitUntil(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void theHoldingsTabsKeepOnePairWhenTheirViewIsMadeAgain() {
        HoldSettleTabFragment tabs = HoldSettleTabFragment.newInstance("");
        FragmentActivity activity = host(tabs).get();
        // Detach and attach rebuild the tabs' view. With commitNow and idleFor(0), all pending
        // work has run before counting, and only one HoldFragment may then be registered.
        activity.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        idleFor(0);
        int holdFragments = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            holdFragments += f instanceof HoldFragment ? 1 : 0;
        }
        assertEquals(1, holdFragments);
    }

    @Test
    public void aReloadedMarketListKeepsTheSelectedType() {
        serverDown();
        MainActivity main = start(new Intent(app(), MainActivity.class));
        click(main.findViewById(R.id.re_mn));
        View view = fragment(main, MnFragment.class).getView();
        waitUntil(() -> view.findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        click(view.findViewById(R.id.h_rl));
        // The type is picked while the list shows its failure view, and the retry after serverUp
        // must list only that type's codes.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.type_gj));
        serverUp();
        click(view.findViewById(R.id.all_load_fail));
        RecyclerView list = view.findViewById(R.id.mn_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("GC", "CL", "SI"), column(list, R.id.item_mn_code));
    }

    @Test
    public void aRefusedOrderShowsTheServersMessage() {
        // Logged out, the order is refused with the server's 请先登录 and the order screen stays open.
        MaiZhangActivity loggedOut = order(orderIntent("RB2410", "1"), 0);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loggedOut.isFinishing());

        login("13800138000", "123456");
        // A close of 200000.00, above the 100000.00 balance, gets 余额不足.
        setClose("RB2410", "200000.00");
        MaiZhangActivity tooDear = order(orderIntent("RB2410", "1"), 0);
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tooDear.isFinishing());
    }

    @Test
    public void watchListAddsTwoQuotesThenDeletesOne() {
        VpChild2Fragment watch = new VpChild2Fragment();
        FragmentActivity host = host(watch).get();
        View add = watch.getView().findViewById(R.id.zx_nodata_tjzx);
        // An empty watch list shows its add button; logged out, a tap only shows a toast and
        // starts nothing.
        assertEquals(View.VISIBLE, add.getVisibility());
        click(add);
        assertEquals("请先登录~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        login("13800138000", "123456");
        idleFor(1000);
        click(add);
        Intent intent = nextStarted();
        assertEquals(ZxHqActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ZxHqActivity> controller = Robolectric.buildActivity(ZxHqActivity.class, intent).setup();
        RecyclerView quotes = controller.get().findViewById(R.id.live_recycle);
        waitUntil(() -> quotes.getAdapter().getItemCount() == 9);
        // Row 5 is tapped twice, which removes it again, so only rows 0 and 3 end as 已添加.
        for (int i : new int[]{0, 3, 5, 5}) {
            click(row(quotes, i).findViewById(R.id.item_mn_cz));
        }
        assertEquals(Arrays.asList("已添加", "添加", "添加", "已添加", "添加", "添加"), column(quotes, R.id.item_mn_cz).subList(0, 6));
        controller.pause().stop().destroy();

        RecyclerView list = watch.getView().findViewById(R.id.zx_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Rows 0 and 3 of the quote list were RB2410 and GC, in that order.
        assertEquals(Arrays.asList("RB2410", "GC"), column(list, R.id.item_mn_code));
        click(row(list, 0).findViewById(R.id.item_mn_zxcz));
        // Checked right after the tap with no wait, so deletion must update the list at once and
        // also remove the row from the local database.
        assertEquals(Arrays.asList("GC"), column(list, R.id.item_mn_code));
        assertEquals(1, com.rensanix.futvres.base.MyApplication.getInstance().getDaoSession()
                .loadAll(com.rensanix.futvres.bean.dao.ZxHq.class).size());
    }

    @Test
    public void quotesToAddFailThenRetryShowsThem() {
        serverDown();
        ZxHqActivity add = start(new Intent(app(), ZxHqActivity.class));
        waitUntil(() -> add.findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        serverUp();
        click(add.findViewById(R.id.all_load_fail));
        // After the retry, every server quote is listed and the failure view is hidden.
        list(add, R.id.live_recycle, server.quotes().size());
        assertEquals(View.GONE, add.findViewById(R.id.all_load_fail_rl).getVisibility());
    }
}
