/*
 * Hosts fragments and adapters that no screen uses, each in a plain FragmentActivity, against a
 * test server started before every test and stopped after it. Most tests wait on rows through the
 * AppRunner helpers, then check row texts, Toasts and the intents that clicks record, read back
 * through nextStarted. Web pages are checked by asking the system WebView inside each X5 view how
 * its client answers a link. The host field keeps the latest activity controller, so later pause
 * and recreate calls act on the screen hosted last. Follow state is shared with the plaza screen
 * through the GZLIST preference, and one test reads a video straight from the server.
 */
package com.rensanix.futvres;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rensanix.futvres.activity.AdvOpenActivity;
import com.rensanix.futvres.activity.FeedBackActivity;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.MJZLDetailActivity;
import com.rensanix.futvres.activity.PlazaActivity;
import com.rensanix.futvres.adapter.Find2Sp;
import com.rensanix.futvres.adapter.MnAdapter;
import com.rensanix.futvres.adapter.NewsAdapter;
import com.rensanix.futvres.adapter.TabPagerAdapter;
import com.rensanix.futvres.adapter.VideoAdapter;
import com.rensanix.futvres.adapter.ViewPagerAdapter;
import com.rensanix.futvres.adapter.WendaAdapter;
import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.bean.HomeAllBean;
import com.rensanix.futvres.bean.HomeBean;
import com.rensanix.futvres.bean.MnBean;
import com.rensanix.futvres.bean.MnItemBean;
import com.rensanix.futvres.bean.VideoNewBean;
import com.rensanix.futvres.bean.WendaBean;
import com.rensanix.futvres.fragment.DiscoveryFragment;
import com.rensanix.futvres.fragment.KDFragment;
import com.rensanix.futvres.fragment.KnowledgeFragment;
import com.rensanix.futvres.fragment.Kxfragment;
import com.rensanix.futvres.fragment.PlazaAttentionFragment;
import com.rensanix.futvres.fragment.RankingFragment;
import com.rensanix.futvres.fragment.VideoFragment;
import com.rensanix.futvres.fragment.VpChildFragment3;
import com.rensanix.futvres.fragment.WebClassFragment;
import com.rensanix.futvres.fragment.WebFragment;
import com.rensanix.futvres.fragment.YhFragment;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.PreferenceHelper.PrefKey;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jzvd.Jzvd;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fragments that no screen hosts (part 2), each hosted in a plain FragmentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsPart2Test {
    /**
     * Holds the controller of the activity hosted last; every host call replaces it, and tests use
     * it to pause or recreate that activity.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Idles 10 ms after hosting so that work posted during start-up runs. It returns the same
     * fragment, so view lookups can follow directly.
     */
    private <T extends Fragment> T host(T fragment) {
        host = AppRunner.host(fragment);
        idleFor(10);
        return fragment;
    }

    /** The system WebView inside an X5 one, and its client's answer to a link. */
    private static boolean follow(View x5, String url) {
        // getView on the X5 WebView gives the system WebView inside it. Through the Robolectric
        // shadow, its client's shouldOverrideUrlLoading tells whether the app takes the link
        // (true) or leaves it to the page (false).
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) x5).getView();
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    private static void assertOpens(Class<?> type, String url, String contentType) {
        // Checks the next recorded intent by activity class, by its adv_url extra and by its type
        // extra.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("adv_url"));
        assertEquals(contentType, intent.getStringExtra("type"));
    }

    @Test
    public void discoveryLoadsItsPageAndRoutesOnlyMarkedLinks() {
        DiscoveryFragment discovery = host(new DiscoveryFragment());
        View page = discovery.getView().findViewById(R.id.hq_webview);
        assertEquals("行情", text(discovery.getView(), R.id.title_name));
        assertEquals(AppConfig.HOME_URL, ((WebView) page).getUrl());

        // The adv link is taken and opens AdvOpenActivity with type "2". The hq link is also
        // taken, yet nothing is started, so nextStarted returns null.
        assertTrue(follow(page, "http://m.futvres.example/adv/gold.html"));
        assertOpens(AdvOpenActivity.class, "http://m.futvres.example/adv/gold.html", "2");
        assertTrue(follow(page, "http://m.futvres.example/hq/more.html"));
        assertNull(nextStarted());
    }

    @Test
    public void aBankTabListsItsRowsAndARowOpensItsArticle() {
        YhFragment banks = host(new YhFragment());
        ViewPager pager = banks.getView().findViewById(R.id.find_vp);
        // Seven tabs, and title 1 is checked. Page 0's view is read straight after hosting, so the
        // pager must already have made it with two rows.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("中国央行", pager.getAdapter().getPageTitle(1));
        list(((TabPagerAdapter) pager.getAdapter()).getItem(0).getView(), R.id.vp3_bottom_recycler, 2);

        // Selecting page 1 makes that tab's fragment load its own rows and open its own article.
        pager.setCurrentItem(1);
        RecyclerView rows = list(((TabPagerAdapter) pager.getAdapter()).getItem(1).getView(), R.id.vp3_bottom_recycler, 2);
        assertEquals("中国央行维持基准利率不变，强调继续关注通胀走势", text(row(rows, 0), R.id.home_all_item_title));
        click(row(rows, 0));
        articleShows(nextStarted(), "5", "中国央行决定维持政策利率不变");
    }

    @Test
    public void knowledgeSwitchesItsPagesAndWebPagesOpenOffDomainLinks() {
        KnowledgeFragment knowledge = host(new KnowledgeFragment());
        // At first only the first page exists. The second button adds the second page and hides
        // the first, and the first button swaps which one is hidden without adding a page.
        List<Fragment> pages = knowledge.getChildFragmentManager().getFragments();
        assertEquals(1, pages.size());
        assertEquals("http://lessons.example/Mobile/app/LessonList", ((WebView) pages.get(0).getView()).getUrl());

        click(knowledge.getView().findViewById(R.id.knowledge_ds));
        pages = knowledge.getChildFragmentManager().getFragments();
        assertEquals("http://m.learning.example/m/newpages/college.html", ((WebView) pages.get(1).getView()).getUrl());
        assertTrue(pages.get(0).isHidden());
        assertFalse(pages.get(1).isHidden());
        click(knowledge.getView().findViewById(R.id.knowledge_xs));
        assertFalse(pages.get(0).isHidden());
        assertTrue(pages.get(1).isHidden());

        // A link within the domain is left to the page itself.
        assertFalse(follow(pages.get(1).getView(), "http://m.learning.example/m/newpages/college-detail-2.html"));
        assertNull(nextStarted());
        // A link to another domain is taken and opens AdvOpenActivity with type "5".
        assertTrue(follow(pages.get(1).getView(), "http://other.example/page.html"));
        assertOpens(AdvOpenActivity.class, "http://other.example/page.html", "5");

        click(knowledge.getView().findViewById(R.id.knowledge_qh));
        // The futures button starts a screen whose Content extra gives its title.
        assertEquals("了解期货", nextStarted().getStringExtra("Content"));
    }

    @Test
    public void aRefusedBankTabRetriesAndRecreatedPagesLoadTheirOwn() {
        // A refused first load shows the failure layout. After serverUp, a tap on the failure view
        // loads the two rows.
        serverFails(false);
        host(new VpChildFragment3("381"));
        waitUntil(() -> host.get().findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        serverUp();
        click(host.get().findViewById(R.id.all_load_fail));
        list(host.get(), R.id.vp3_bottom_recycler, 2);
        // recreate rebuilds the activity, and the restored VpChildFragment3 must still know its
        // category and list the same first row.
        host.recreate();
        RecyclerView rows = list(host.get(), R.id.vp3_bottom_recycler, 2);
        assertEquals("中国央行维持基准利率不变，强调继续关注通胀走势", text(row(rows, 0), R.id.home_all_item_title));

        // This host call replaces the controller, so the next recreate acts on the WebFragment's
        // activity, whose restored page keeps its url.
        host(new WebFragment("http://m.learning.example/m/newpages/college.html"));
        host.recreate();
        View page = host.get().getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("http://m.learning.example/m/newpages/college.html", ((WebView) page).getUrl());
    }

    @Test
    public void aLessonOpensItsPage() {
        WebClassFragment lessons = host(new WebClassFragment());
        // The third lesson button starts a page with its title, url and type "5".
        click(lessons.getView().findViewById(R.id.web_class_3));
        Intent intent = nextStarted();
        assertEquals("K线经典图解", intent.getStringExtra("Content"));
        assertEquals("http://m.lessons.example/m/newpages/college-detail-3.html", intent.getStringExtra("adv_url"));
        assertEquals("5", intent.getStringExtra("type"));
    }

    @Test
    public void kdColumnistsPageAndOpenAColumnistAndAFailedRefreshEnds() {
        KDFragment kd = host(new KDFragment());
        click(kd.getView().findViewById(R.id.szxl));
        assertEquals("实战心理", nextStarted().getStringExtra("Content"));

        RecyclerView columnists = list(kd.getView(), R.id.kd_mjzl_recycler, 10);
        // The first load-more takes the count from 10 to 11. The second finds nothing more and
        // shows the all-loaded toast, leaving the count at 11.
        pullUp(columnists);
        waitUntil(() -> columnists.getAdapter().getItemCount() == 11);
        pullUp(columnists);
        waitUntil(() -> "已全部加载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, columnists.getAdapter().getItemCount());

        // Row 10, the columnist from page 2, passes id, name and intro extras to
        // MJZLDetailActivity.
        click(row(columnists, 10));
        Intent intent = nextStarted();
        assertEquals(MJZLDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("21", intent.getStringExtra("mj_id"));
        assertEquals("蒋一鸣", intent.getStringExtra("mj_name"));
        assertEquals("股指期货分析师，研究基差与期现套利。", intent.getStringExtra("mj_jj"));

        // Twice a refresh with the server gone: each one ends, so the next can start and fail again.
        serverDown();
        View fail = kd.getView().findViewById(R.id.kd_mjzl_fail);
        for (int attempt = 0; attempt < 2; attempt++) {
            // Hiding the failure view first makes each wait see a new failure and not the one left
            // from the previous pass.
            fail.setVisibility(View.GONE);
            row(columnists, 0);
            // A positive pull on the recycler's parent is a refresh.
            pull((View) columnists.getParent(), 600);
            waitUntil(() -> fail.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void kxFlashesPageByLastId() {
        Kxfragment kx = host(new Kxfragment());
        RecyclerView flashes = list(kx.getView(), R.id.kx_sskx_recycler, 10);
        assertTrue(text(row(flashes, 0), R.id.live_content).startsWith("【银讯】黄金"));
        // The load-more pages by the last flash's id and adds three rows, taking 10 to 13. A
        // further load-more then gets the no-more-data toast.
        pullUp(flashes);
        waitUntil(() -> flashes.getAdapter().getItemCount() == 13);
        assertTrue(text(row(flashes, 10), R.id.live_content).startsWith("【银讯】玉米"));
        pullUp(flashes);
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // The refresh text reloads page 1, so the count falls back to 10.
        click(kx.getView().findViewById(R.id.kx_refresh_tv));
        waitUntil(() -> flashes.getAdapter().getItemCount() == 10);
    }

    @Test
    public void kxPullToRefreshWorksAfterAFailedOne() {
        Kxfragment kx = host(new Kxfragment());
        RecyclerView flashes = list(kx.getView(), R.id.kx_sskx_recycler, 10);
        pullUp(flashes);
        waitUntil(() -> flashes.getAdapter().getItemCount() == 13);
        serverDown();
        row(flashes, 0);
        // A refresh with the server down shows kx_sskx_tv. Once the server is back, the next pull
        // must reload ten rows, so the failed refresh left nothing blocked.
        pull((View) flashes.getParent(), 600);
        waitUntil(() -> kx.getView().findViewById(R.id.kx_sskx_tv).getVisibility() == View.VISIBLE);
        serverUp();
        pull((View) flashes.getParent(), 600);
        waitUntil(() -> flashes.getAdapter().getItemCount() == 10);
    }

    @Test
    public void plazaAttentionShowsThePostersFollowedInThePlaza() {
        login("13800138000", "123456");
        // The plaza and the attention fragment share the GZLIST preference. Follows made in the
        // plaza after the fragment is hosted must show up in its list.
        PlazaActivity plaza = start(new Intent(app(), PlazaActivity.class));
        RecyclerView posts = list(plaza, R.id.find_recycler, 10);
        PlazaAttentionFragment attention = host(new PlazaAttentionFragment());
        // With no follows yet, the failure text reports that nothing is followed.
        assertEquals("暂无关注", text(attention.getView(), R.id.all_load_fail));

        click(row(posts, 0).findViewById(R.id.lt_gz_ll));
        click(row(posts, 2).findViewById(R.id.lt_gz_ll));
        RecyclerView followed = list(attention.getView(), R.id.vp3_bottom_recycler, 2);
        assertEquals("期友小王", text(row(followed, 0), R.id.gz_name));
        assertEquals("2024-05-20 21:15:00", text(row(followed, 0), R.id.gz_time));

        // Unfollowing in the attention list removes that row, and the stored list keeps only post
        // "3".
        click(row(followed, 0).findViewById(R.id.gz_gz));
        assertEquals(1, followed.getAdapter().getItemCount());
        List<GCLTBean> stored = PreferenceHelper.getInstance().getList(PrefKey.GZLIST.getText(), GCLTBean.class);
        assertEquals(1, stored.size());
        assertEquals("3", stored.get(0).getId());
    }

    @Test
    public void rankingFollowKeepsTheRowAndLikeChangesTheCount() {
        // While logged out, the write button sends the user to LoginActivity.
        RankingFragment loggedOut = host(new RankingFragment());
        list(loggedOut.getView(), R.id.find_recycler, 10);
        click(loggedOut.getView().findViewById(R.id.lt_fb));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13800138000", "123456");
        RankingFragment ranking = host(new RankingFragment());
        RecyclerView posts = list(ranking.getView(), R.id.find_recycler, 10);
        // Following on the ranking keeps all ten rows and the row's content, and stores post "1"
        // in GZLIST.
        click(row(posts, 0).findViewById(R.id.lt_gz_ll));
        assertEquals(10, posts.getAdapter().getItemCount());
        assertEquals("已关注", text(row(posts, 0), R.id.lt_gz_tv));
        assertEquals("今天螺纹钢夜盘走得不错，大家怎么看后市？", text(row(posts, 0), R.id.lt_content));
        assertEquals("1", PreferenceHelper.getInstance().getList(PrefKey.GZLIST.getText(), GCLTBean.class).get(0).getId());

        // Liking row 2 raises its count to 1. Once logged in, the write button opens
        // FeedBackActivity with type "2".
        click(row(posts, 2).findViewById(R.id.lt_dz_ll));
        waitUntil(() -> text(row(posts, 2), R.id.lt_dz_num).equals("1"));
        click(ranking.getView().findViewById(R.id.lt_fb));
        Intent write = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("2", write.getStringExtra("type"));
    }

    @Test
    public void rankingLoadsMoreAfterARefusedLoadMore() {
        RankingFragment ranking = host(new RankingFragment());
        RecyclerView posts = list(ranking.getView(), R.id.find_recycler, 10);
        // A refused load-more shows the failure toast. After serverUp, the next pull adds two
        // rows, giving 12.
        serverFails(false);
        pullUp(posts);
        waitUntil(() -> "加载失败，请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        serverUp();
        pullUp(posts);
        waitUntil(() -> posts.getAdapter().getItemCount() == 12);
    }

    @Test
    public void videosListTwoPagesPlayTheServedFileAndStopOnPause() throws Exception {
        // The "2" is passed as it stands. The list grows from 10 to 13 after one load-more.
        VideoFragment videos = host(new VideoFragment("2"));
        assertEquals("视频", text(videos.getView(), R.id.title_name));
        RecyclerView rows = list(videos.getView(), R.id.live_recycle, 10);
        assertEquals("一分钟看懂期货保证金", text(row(rows, 0), R.id.video_item_title));
        pullUp(rows);
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);

        // Playing the last row sets Jzvd.CURRENT_JZVD, whose url must be the server's
        // /video/13.mp4. A real connection then checks that the server sends video/mp4 with a
        // body.
        click(row(rows, 12).findViewById(R.id.video_item_bf));
        assertNotNull(Jzvd.CURRENT_JZVD);
        String url = Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString();
        assertEquals(server.url() + "/video/13.mp4", url);
        java.net.HttpURLConnection video = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals("video/mp4", video.getContentType());
        assertTrue(video.getContentLength() > 0);

        // Pausing the host activity must release the player, which leaves CURRENT_JZVD null.
        host.pause();
        assertNull(Jzvd.CURRENT_JZVD);
    }

    @Test
    public void theUnusedAdaptersAndFormsBindTheRowsTheyAreGiven() {
        // An empty Fragment is hosted only to get an activity and an owner for NewsAdapter. The
        // activity's content is then replaced by a bare RecyclerView.
        Fragment owner = host(new Fragment());
        RecyclerView list = new RecyclerView(host.get());
        list.setLayoutManager(new LinearLayoutManager(host.get()));
        host.get().setContentView(list);

        List<VideoNewBean> videos = new ArrayList<>();
        for (String title : new String[]{"黄金复盘", "白银复盘", "原油复盘"}) {
            VideoNewBean video = new VideoNewBean();
            video.setTitle(title);
            videos.add(video);
        }
        // Find2Sp is given three videos but shows two rows; row 1 carries the second title.
        list.setAdapter(new Find2Sp(videos));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("白银复盘", text(row(list, 1), R.id.find2_sp_name));

        MnItemBean group = new MnItemBean();
        group.setName("国内期货");
        group.setList(Arrays.asList(new MnBean("沪金", "AU0", "480.10", "481.20", "1.10", "0.23%", "国内期货"),
                new MnBean("沪银", "AG0", "6100", "6080", "-20", "-0.33%", "国内期货")));
        // MnAdapter binds one group row: its name, its "all" view gone, and a nested recycler
        // holding the group's two quotes.
        list.setAdapter(new MnAdapter(host.get(), Collections.singletonList(group)));
        assertEquals("国内期货", text(row(list, 0), R.id.item_mn_name));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_mn_all).getVisibility());
        assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.item_mn_recycler)).getAdapter().getItemCount());

        HomeBean.Bottom news = new HomeBean.Bottom();
        news.setTitle("美联储议息前瞻");
        news.setTime("05-21 10:01");
        news.setUrl("http://bank.example/news/383-1.html");
        // The NewsAdapter row shows the item's time, and a click leads to article "2".
        list.setAdapter(new NewsAdapter(host.get(), owner, "1", Collections.singletonList(news)));
        assertEquals("05-21 10:01", text(row(list, 0), R.id.class_item_time));
        click(row(list, 0));
        articleShows(nextStarted(), "2", "美联储决定维持政策利率不变");

        WendaBean question = new WendaBean();
        question.setTitle("保证金不足会怎样？");
        question.setAnswer(new WendaBean.Answer());
        question.getAnswer().setContent("会被要求追加保证金，否则可能被强行平仓。");
        WendaAdapter wenda = new WendaAdapter(list);
        // WendaAdapter hides the answer until its row is clicked, then shows the answer's text.
        list.setAdapter(wenda);
        wenda.setData(Collections.singletonList(question));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.wenda_answer).getVisibility());
        click(row(list, 0));
        assertEquals("会被要求追加保证金，否则可能被强行平仓。", text(row(list, 0), R.id.wenda_answer));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.wenda_answer).getVisibility());

        // Rows bind the videos alone: with none, the home items give no rows.
        list.setAdapter(new VideoAdapter(new ArrayList<>(), host.get(), "2", Collections.singletonList(new HomeAllBean())));
        // idleFor lets layout run before the children are counted.
        idleFor(10);
        assertEquals(0, list.getChildCount());

        ViewPager pager = new ViewPager(host.get());
        ArrayList<View> pages = new ArrayList<>(Arrays.asList(new TextView(host.get()), new TextView(host.get())));
        // Two views with two titles. Once the pager is the content and has been laid out, page 1's
        // view hangs directly on the pager.
        pager.setAdapter(new ViewPagerAdapter(pages, new ArrayList<>(Arrays.asList("日线", "周线"))));
        host.get().setContentView(pager);
        idleFor(10);
        assertEquals("周线", pager.getAdapter().getPageTitle(1));
        assertSame(pager, pages.get(1).getParent());
    }
}
