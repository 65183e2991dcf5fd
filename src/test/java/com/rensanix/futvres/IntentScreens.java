package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rensanix.futvres.activity.NewsDetailsActivity;

import static com.rensanix.futvres.AppRunner.*;
import static org.junit.Assert.assertEquals;

/**
 * What the tests of the screens that an Intent opens share: lists, rows, the pull gesture, articles.
 */
final class IntentScreens {
    private IntentScreens() {
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The activity's list once it holds count rows. */
    static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** A finger pulling the list up from its last row, in its refresh layout: a load-more. */
    static void pullUp(RecyclerView list) {
        waitUntil(() -> {
            row(list, list.getAdapter().getItemCount() - 1);
            list.scrollBy(0, 10000);
            return !list.canScrollVertically(1);
        });
        pull((View) list.getParent(), -600);
    }

    /** Opens the article the intent names, as NewsDetailsActivity of that type, and waits for its text. */
    static void articleShows(Intent intent, String type, String text) {
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        NewsDetailsActivity details = start(intent);
        waitUntil(() -> text(details, R.id.news_details_tv).contains(text));
    }
}
