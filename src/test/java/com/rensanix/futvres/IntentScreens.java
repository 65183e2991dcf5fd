package com.rensanix.futvres;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

    /** The row at the position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger pulling the list up from its last row, in its refresh layout: a load-more. */
    static void pullUp(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] dy = {0, -50, -600, -600};
        for (int i = 0; i < actions.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, y + dy[i], 0));
        }
    }

    /** Opens the article the intent names, as NewsDetailsActivity of that type, and waits for its text. */
    static void articleShows(Intent intent, String type, String text) {
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        NewsDetailsActivity details = start(intent);
        waitUntil(() -> text(details, R.id.news_details_tv).contains(text));
    }
}
