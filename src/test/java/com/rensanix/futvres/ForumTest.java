/*
 * Exercises the forum's post list and its reply screen against the test server started before each
 * test, once logged in and once logged out. Likes, follows, deletes and new posts or replies are
 * made by clicks on rows and buttons. They are checked through the row texts, the intents started,
 * and two values kept through PreferenceHelper's shared instance: the followed posts under GZLIST
 * and a post count under FBNUM. One test drives CommentAdapter directly in a bare activity to
 * reach binding cases that the screens do not reach.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rensanix.futvres.activity.FeedBackActivity;
import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.PlActivity;
import com.rensanix.futvres.activity.PlazaActivity;
import com.rensanix.futvres.adapter.CommentAdapter;
import com.rensanix.futvres.bean.GCLTBean;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.rensanix.futvres.utils.PreferenceHelper.PrefKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The forum: its posts (PlazaActivity with CommentAdapter) and a post's replies (PlActivity with
 * CommentAdapter2). Rows of page 1, newest first: post 1 (user 2, liked by user 1), post 2 (user 1),
 * post 3 (user 2, no likes), ...
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    /**
     * Every test starts with a running server, and tests that need it down switch it off
     * themselves.
     */
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Builds the intent for post 1 with the extras PlActivity reads: poster, time, body and id
     * "1". The replies to id "1" come to two rows.
     */
    private static Intent post1() {
        return new Intent(app(), PlActivity.class).putExtra("pl_user", "期友小王").putExtra("pl_time", "2024-05-20 21:15:00")
                .putExtra("pl_content", "今天螺纹钢夜盘走得不错，大家怎么看后市？").putExtra("pl_id", "1");
    }

    private static void assertStarted(Class<?> type) {
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void postsLikeFollowDeleteAndANewPostAppears() {
        // The logged-in account owns rows 1 and 3, so those are the rows that offer delete.
        login("13800138000", "123456");
        // FBNUM starts at 2, and after both own posts are deleted it must read 0.
        PreferenceHelper.getInstance().putInt(PrefKey.FBNUM, 2);
        PlazaActivity plaza = start(new Intent(app(), PlazaActivity.class));
        RecyclerView posts = list(plaza, R.id.find_recycler, 10);

        // Row 2 has no likes: one tap makes its count 1, and a second tap takes it back to 0.
        click(row(posts, 2).findViewById(R.id.lt_dz_ll));
        waitUntil(() -> text(row(posts, 2), R.id.lt_dz_num).equals("1"));
        click(row(posts, 2).findViewById(R.id.lt_dz_ll));
        waitUntil(() -> text(row(posts, 2), R.id.lt_dz_num).equals("0"));

        click(row(posts, 0).findViewById(R.id.lt_gz_ll));
        assertEquals("已关注", text(row(posts, 0), R.id.lt_gz_tv));
        // Following stores the post in the GZLIST list, and unfollowing empties that list again.
        List<GCLTBean> followed = PreferenceHelper.getInstance().getList(PrefKey.GZLIST.getText(), GCLTBean.class);
        assertEquals("1", followed.get(0).getId());
        click(row(posts, 0).findViewById(R.id.lt_gz_ll));
        assertEquals("关注", text(row(posts, 0), R.id.lt_gz_tv));
        assertTrue(PreferenceHelper.getInstance().getList(PrefKey.GZLIST.getText(), GCLTBean.class).isEmpty());

        // Only one's own post offers delete; both own posts (rows 3 and 1) deleted before either answer.
        assertEquals(View.GONE, row(posts, 0).findViewById(R.id.lt_delete).getVisibility());
        // Row 1's delete view is taken before row 3's delete is clicked, so the two deletes run at
        // once on the original rows, and ten rows become eight.
        View second = row(posts, 1).findViewById(R.id.lt_delete);
        row(posts, 3).findViewById(R.id.lt_delete).performClick();
        second.performClick();
        waitUntil(() -> posts.getAdapter().getItemCount() == 8);
        // After both deletes the later rows move up, so rows 1 and 2 now show what were rows 2 and
        // 4.
        assertEquals("新手提问：模拟交易里买涨和买跌的盈亏怎么算？", text(row(posts, 1), R.id.lt_content));
        assertEquals("铜价突破前高，下游采购明显放缓。", text(row(posts, 2), R.id.lt_content));
        assertEquals(0, PreferenceHelper.getInstance().getInt(PrefKey.FBNUM, 0));

        click(row(posts, 0).findViewById(R.id.lt_pl_ll));
        Intent reply = nextStarted();
        assertEquals("1", reply.getStringExtra("pl_id"));
        assertEquals("期友小王", reply.getStringExtra("pl_user"));

        // The write button opens FeedBackActivity with type "2". Submitting finishes that screen,
        // and the new post shows at the top of the plaza list.
        click(plaza.findViewById(R.id.lt_fb));
        Intent write = nextStarted();
        assertEquals("2", write.getStringExtra("type"));
        FeedBackActivity feedBack = start(write);
        ((EditText) feedBack.findViewById(R.id.feedback_content)).setText("沪镍今天放量上涨");
        click(feedBack.findViewById(R.id.feedback_btn));
        waitUntil(feedBack::isFinishing);
        waitUntil(() -> text(row(posts, 0), R.id.lt_content).equals("沪镍今天放量上涨"));
        assertEquals("用户 8000", text(row(posts, 0), R.id.lt_name));
    }

    @Test
    public void repliesEmptyRefusedSentAppearsOwnDeleted() {
        login("13800138000", "123456");
        PlActivity pl = start(post1());
        RecyclerView replies = list(pl, R.id.pl_recycler, 2);
        assertEquals("期友小王", text(pl, R.id.pl_title));
        EditText box = pl.findViewById(R.id.main_pl_et);

        // Text made only of spaces is turned away with a toast, and nothing is sent.
        box.setText("  ");
        click(pl.findViewById(R.id.main_pl_submit));
        assertEquals("请输入您要回复的内容！", ShadowToast.getTextOfLatestToast());

        box.setText("跟一手多单");
        click(pl.findViewById(R.id.main_pl_submit));
        // A sent reply appears as the third row, and the input box is then emptied.
        waitUntil(() -> replies.getAdapter().getItemCount() == 3);
        assertEquals("跟一手多单", text(row(replies, 2), R.id.pl_item_content));
        assertEquals("", box.getText().toString());

        // Row 0 is user 1's, row 1 user 2's. Both own replies deleted before either answer.
        assertEquals(View.GONE, row(replies, 1).findViewById(R.id.pl_item_delete).getVisibility());
        // Row 0's delete view is held before row 2's delete is clicked, so both deletes are in
        // flight together, and three rows become one.
        View first = row(replies, 0).findViewById(R.id.pl_item_delete);
        row(replies, 2).findViewById(R.id.pl_item_delete).performClick();
        first.performClick();
        waitUntil(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("同意，不过要设好止损。", text(row(replies, 0), R.id.pl_item_content));
        // The server keeps the change.
        PlActivity again = start(post1());
        list(again, R.id.pl_recycler, 1);
    }

    @Test
    public void aReplyAfterALoadMoreListsPageOneWithIt() {
        login("13800138000", "123456");
        PlActivity pl = start(new Intent(app(), PlActivity.class).putExtra("pl_id", "5"));
        // Post "5" has more than ten replies: page 1 shows ten rows, and a load-more brings the
        // count to 11.
        RecyclerView replies = list(pl, R.id.pl_recycler, 10);
        pullUp(replies);
        waitUntil(() -> replies.getAdapter().getItemCount() == 11);
        ((EditText) pl.findViewById(R.id.main_pl_et)).setText("再加一条");
        click(pl.findViewById(R.id.main_pl_submit));
        waitUntil(() -> "回复成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a reply is sent, the list goes back to page 1 with ten rows. The next load-more
        // gives 12, with the new reply last, so page 2 now holds two rows.
        list(pl, R.id.pl_recycler, 10);
        pullUp(replies);
        waitUntil(() -> replies.getAdapter().getItemCount() == 12);
        assertEquals("再加一条", text(row(replies, 11), R.id.pl_item_content));
    }

    @Test
    public void aRowLaterGivenAFollowListOffersFollowAndANullLikeStateUnlikes() {
        login("13800138000", "123456");
        // A bare activity holding a RecyclerView lets CommentAdapter be driven without
        // PlazaActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        GCLTBean post = new GCLTBean();
        post.setId("1");
        post.setLaud("1");
        List<GCLTBean> posts = Collections.singletonList(post);
        // Built without a follow list, the row hides the follow control; updateData with an empty
        // list then makes it visible.
        CommentAdapter adapter = new CommentAdapter(posts, host);
        list.setAdapter(adapter);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lt_gz_ll).getVisibility());
        adapter.updateData(posts, new ArrayList<>());
        // idleFor lets the rebind run before the check.
        idleFor(10);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lt_gz_ll).getVisibility());

        // No like state shows as liked, so a tap takes the like back.
        click(row(list, 0).findViewById(R.id.lt_dz_ll));
        waitUntil(() -> text(row(list, 0), R.id.lt_dz_num).equals("0"));
        // The tap stores "0" in the bean's like state.
        assertEquals("0", post.getIslaud());
    }

    @Test
    public void repliesPageAfterARefusalAndAFailure() {
        PlActivity pl = start(new Intent(app(), PlActivity.class).putExtra("pl_id", "5"));
        // The shared helper puts load-mores through a refusal and a failure. The final count of 11
        // is page 1 plus one row.
        loadMoreAfterARefusalAndAFailure(list(pl, R.id.pl_recycler, 10), 11);
    }

    @Test
    public void loggedOutTheForumAsksForALogin() {
        PlazaActivity plaza = start(new Intent(app(), PlazaActivity.class));
        RecyclerView posts = list(plaza, R.id.find_recycler, 10);
        // While logged out, reply, like and follow on a row each start LoginActivity instead of
        // acting.
        for (int id : new int[]{R.id.lt_pl_ll, R.id.lt_dz_ll, R.id.lt_gz_ll}) {
            click(row(posts, 0).findViewById(id));
            assertStarted(LoginActivity.class);
        }
        click(plaza.findViewById(R.id.lt_fb));
        assertStarted(LoginActivity.class);

        PlActivity pl = start(post1());
        list(pl, R.id.pl_recycler, 2);
        ((EditText) pl.findViewById(R.id.main_pl_et)).setText("想回复");
        click(pl.findViewById(R.id.main_pl_submit));
        assertStarted(LoginActivity.class);
        // The reply that was typed stays in the box after the user is sent to log in.
        assertEquals("想回复", text(pl, R.id.main_pl_et));
    }
}
