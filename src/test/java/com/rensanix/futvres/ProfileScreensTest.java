/*
 * Robolectric tests of the screens opened from the profile rows, each run with the local test
 * server started and the first test user logged in. The favourites screen loads from the server's
 * favourites list and reloads when a RefreshBean is posted on the EventBus; deletions are checked
 * both on the list and on the server. The robot chat, feedback and message screens are checked
 * through their views and, for feedback, through what the server stored.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensanix.futvres.activity.FeedBackActivity;
import com.rensanix.futvres.activity.MessageActivity;
import com.rensanix.futvres.activity.MessageDetailActivity;
import com.rensanix.futvres.activity.MyCollection;
import com.rensanix.futvres.activity.NewsDetailsActivity;
import com.rensanix.futvres.activity.RobotChatActivity;
import com.rensanix.futvres.api.ApiClient;
import com.rensanix.futvres.api.ApiResponse;
import com.rensanix.futvres.api.RequestParams;
import com.rensanix.futvres.bean.ChatData;
import com.rensanix.futvres.bean.RefreshBean;
import com.rensanix.futvres.listener.ResponseListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.*;

/**
 * The screens behind the profile rows: favourites, the chat robot, feedback and messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    @Before
    public void setUp() {
        startServer();
        login("13800138000", "123456");
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * The list counts as loaded once its progress view is gone, because an empty list alone can't
     * tell a finished load from one still running.
     */
    private static boolean loaded(MyCollection screen) {
        return screen.findViewById(R.id.all_progress).getVisibility() == View.GONE;
    }

    @Test
    public void aFavouriteOpensItsArticleAndTheListFollowsARemovalElsewhere() {
        MyCollection screen = start(new Intent(app(), MyCollection.class));
        RecyclerView list = screen.findViewById(R.id.live_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        String title = "螺纹钢期货夜盘小幅走高 库存连续三周回落";
        assertEquals(title, ((TextView) row(list, 0).findViewById(R.id.collection_item_title)).getText().toString());

        click(row(list, 0).findViewById(R.id.collection_rl));
        Intent open = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), open.getComponent().getClassName());
        // A favourite opens the article with state 2, and under that state the article hides its
        // favourite button.
        assertEquals("2", open.getStringExtra("state"));
        Activity article = start(open);
        assertEquals(title, text(article, R.id.title_name));
        assertEquals(View.GONE, article.findViewById(R.id.title_right).getVisibility());
        waitUntil(() -> text(article, R.id.news_details_tv).contains("现货方面"));

        // Removed on the article screen, which says so on the way back.
        ApiResponse[] deleted = new ApiResponse[1];
        ApiClient.getInstance().request(app(), RequestParams.serviceParams("App.Comment_CollectCURD.Delete", "1"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                deleted[0] = response;
            }

            @Override
            public void onFailure(ApiResponse response) {
            }
        }, 10058, 1, 0);
        waitUntil(() -> deleted[0] != null && deleted[0].success);
        // An event with this name is what makes the open favourites screen reload; without it the
        // list would keep its row.
        EventBus.getDefault().post(new RefreshBean("RefreshCollectionClass"));
        waitUntil(() -> list.getAdapter().getItemCount() == 0 && loaded(screen));
    }

    @Test
    public void deleteRemovesTheFavouriteHereAndOnTheServer() {
        // Ids 2 and 3 are copies of the seeded favourite under new titles, giving three rows.
        for (int id = 2; id <= 3; id++) {
            JSONObject favourite = (JSONObject) server.list("favourites").getJSONObject(0).clone();
            favourite.put("id", id);
            favourite.put("title", "收藏 " + id);
            server.list("favourites").add(favourite);
        }
        MyCollection screen = start(new Intent(app(), MyCollection.class));
        RecyclerView list = screen.findViewById(R.id.live_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Rows 2 and 0 deleted before either answer.
        View first = row(list, 0).findViewById(R.id.item_slide);
        row(list, 2).findViewById(R.id.item_slide).performClick();
        first.performClick();
        // Only the middle favourite, the one titled with 2, must remain, which shows each delete
        // removed its own row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("收藏 2", text(row(list, 0), R.id.collection_item_title));
        click(row(list, 0).findViewById(R.id.item_slide));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        // A fresh screen loads from the server, which shows the deletes were sent; an empty answer
        // is not shown as a failure.
        MyCollection again = start(new Intent(app(), MyCollection.class));
        waitUntil(() -> loaded(again));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.live_recycle)).getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.all_load_fail_rl).getVisibility());
    }

    @Test
    public void theRobotAnswersEachQuestionAndTheListShowsTheLastRow() {
        RobotChatActivity chat = start(new Intent(app(), RobotChatActivity.class));
        ListView list = chat.findViewById(R.id.lv_chat_list);
        // The chat opens with one robot row of type 1; the user's rows are type 2.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, ((ChatData) list.getAdapter().getItem(0)).getType());
        click(chat.findViewById(R.id.btn_send));
        // Send with an empty field adds nothing.
        assertEquals(1, list.getAdapter().getCount());

        for (int i = 1; i <= 6; i++) {
            ((EditText) chat.findViewById(R.id.ed_send)).setText("问题" + i);
            click(chat.findViewById(R.id.btn_send));
            // Question i is row 2i-1 and its answer is row 2i, so after i questions there are 2i+1
            // rows; for i = 3 that is rows 5 and 6 of 7.
            ChatData asked = (ChatData) list.getAdapter().getItem(2 * i - 1);
            assertEquals(2, asked.getType());
            assertEquals("问题" + i, asked.getText());
            int rows = 2 * i + 1;
            waitUntil(() -> list.getAdapter().getCount() == rows);
            ChatData answer = (ChatData) list.getAdapter().getItem(rows - 1);
            assertEquals(1, answer.getType());
            assertTrue(answer.getText().contains("问题" + i));
        }
        idleFor(100);
        // Thirteen rows don't fit, so the list has scrolled to show row 12, the last answer.
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertEquals(12, list.getLastVisiblePosition());
    }

    @Test
    public void feedbackIsRefusedEmptyAndReachesTheServerWithTheUser() {
        FeedBackActivity feedback = start(new Intent(app(), FeedBackActivity.class).putExtra("type", "1"));
        click(feedback.findViewById(R.id.feedback_btn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The refused send leaves the server's feedback list empty.
        assertEquals(0, server.list("feedback").size());

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("行情页希望加上夜盘时间");
        click(feedback.findViewById(R.id.feedback_btn));
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("行情页希望加上夜盘时间", server.list("feedback").getJSONObject(0).getString("content"));
        // The feedback carries the id of the logged-in user, 1.
        assertEquals(1, server.list("feedback").getJSONObject(0).getIntValue("user_id"));
    }

    @Test
    public void messagesShowTheirTitlesAndTheDetailItsExtras() {
        assertEquals("系统消息", text(start(new Intent(app(), MessageActivity.class)), R.id.title_name));
        Activity detail = start(new Intent(app(), MessageDetailActivity.class).putExtra("msgTitle", "系统维护通知")
                .putExtra("msgFrom", "系统").putExtra("msgTime", "2024-05-21 08:00").putExtra("msgContent", "今晚进行系统维护。"));
        assertEquals("消息详情", text(detail, R.id.title_name));
        assertEquals("系统维护通知", text(detail, R.id.message_detail_title));
        // The sender and the time are joined with four spaces.
        assertEquals("系统    2024-05-21 08:00", text(detail, R.id.message_detail_time));
        assertEquals("今晚进行系统维护。", text(detail, R.id.message_detail_content));
    }
}
