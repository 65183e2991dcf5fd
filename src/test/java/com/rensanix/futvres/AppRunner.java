/*
 * Runs the app under Robolectric against an in-process StubServer and gives tests helpers to start
 * activities, tap, drag, read text and wait. The app's server address comes from the system
 * property futvres.server, which startServer, serverDown, serverFails and serverUp rewrite to
 * switch among the real server, a dead port and a failing server. server and failing hold the live
 * servers between calls, and stopServer must run after each test to stop both and clear the
 * property. waitUntil is the one wait: it runs queued main-thread work and polls a condition, so
 * replies posted from network threads get handled.
 */
package com.rensanix.futvres;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensanix.futvres.activity.LoginActivity;
import com.rensanix.futvres.activity.NewsDetailsActivity;

import com.rensanix.futvres.server.StubServer;
import com.rensanix.futvres.utils.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement server, started in-process.
 */
public final class AppRunner {
    /**
     * Public so that tests can read values from it, such as smsCode; null after stopServer.
     */
    public static StubServer server;
    /**
     * At most one failing server is alive at a time; serverFails stops any earlier one before
     * creating a new one.
     */
    private static HttpServer failing;

    private AppRunner() {
    }

    /** Starts the server and points the app at it; also clears what the last test left behind. */
    public static StubServer startServer() {
        // Clears the singletons before the new server starts, so nothing cached from an earlier
        // test remains.
        reset();
        server = new StubServer(0);
        server.start();
        // The app reads its address from this property, so every request from now on goes to this
        // server.
        System.setProperty("futvres.server", server.url());
        return server;
    }

    /** Points the app at a port where nothing listens. */
    public static void serverDown() {
        reset();
        // Binds a free port only to learn its number; the try closes the socket, so requests to
        // that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("futvres.server", "http://127.0.0.1:" + socket.getLocalPort());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Points the app back at the running server, after serverDown or serverFails. */
    public static void serverUp() {
        // Needs the server that startServer created; serverDown and serverFails leave it running,
        // so it can be used again.
        System.setProperty("futvres.server", server.url());
    }

    /**
     * Points the app at a server that refuses every request ({"code":500}), or with drop closes each
     * one unanswered, as a broken network does; the count of requests it has taken.
     */
    public static AtomicInteger serverFails(boolean drop) {
        AtomicInteger taken = new AtomicInteger();
        try {
            if (failing != null) {
                failing.stop(0);
            }
            failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // One handler answers every path under "/", so any request from the app lands here.
        failing.createContext("/", exchange -> {
            if (!drop) {
                // The refusal is in the body: HTTP status 200 with a JSON code of 500, so the app
                // must read the body to see it.
                byte[] body = "{\"code\":500,\"msg\":\"服务器繁忙\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            // With drop, the exchange closes before any headers are sent, and the client sees a
            // broken connection instead of a reply. The count is raised after closing, so a waiter
            // that sees it above zero knows the exchange is over.
            exchange.close();
            taken.incrementAndGet();
        });
        failing.start();
        System.setProperty("futvres.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        return taken;
    }

    public static void stopServer() {
        if (failing != null) {
            failing.stop(0);
            failing = null;
        }
        if (server != null) {
            server.stop();
            server = null;
        }
        // Clearing the property leaves the next test free to point the app wherever it wants.
        System.clearProperty("futvres.server");
    }

    private static void reset() {
        // Sets the static PreferenceHelper.instance and EventBus.defaultInstance to null through
        // reflection, so each test builds fresh ones with no stored login and no leftover
        // subscribers.
        for (Field field : new Field[]{field(PreferenceHelper.class, "instance"), field(EventBus.class, "defaultInstance")}) {
            try {
                field.set(null, null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            // Both fields are private, so access has to be opened before set can write them.
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs main-thread work, replies from the server included, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten seconds in all; each round runs pending main-thread tasks, tests the condition, then
        // sleeps 10 ms so network threads can post their replies.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which is what ends the loop on a timeout.
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main thread's clock, running what falls due. */
    public static void idleFor(long millis) {
        // Moves Robolectric's main-thread clock forward, so tasks posted with a delay inside that
        // span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the manifest's launcher activity, as Android does. */
    public static Activity launch() {
        // The manifest's launcher intent; null means no launcher activity is declared.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull(intent);
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible before returning
            // it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call takes one intent off Robolectric's queue of started activities, so calling
        // again returns the next one or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The list's row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        // Scrolls and lays out again each round, because a row far from the screen is not bound
        // until a layout pass has run.
        waitUntil(() -> {
            list.scrollToPosition(position);
            idleFor(50);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag of dy pixels over the view (down pulls to refresh, up loads more), then its replies. */
    public static void pull(View view, int dy) {
        // The drag starts at the view's center; a negative dy moves the finger up.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            // Four moves a quarter of dy apart, 10 ms apart; with dy -600 the finger sits 150,
            // 300, 450 and 600 px above the start, then lifts there at 50 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs only what the gesture queued, without moving the clock; callers wait for any server
        // reply themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list under the parent once it holds count rows. */
    public static RecyclerView list(View parent, int id, int count) {
        RecyclerView list = parent.findViewById(id);
        // Waits for an adapter and an exact count; a list that grows past count never matches, and
        // the wait times out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    public static RecyclerView list(Activity activity, int id, int count) {
        return list(activity.getWindow().getDecorView(), id, count);
    }

    /** A finger pulling the list up from its last row, in its refresh layout: a load-more. */
    public static void pullUp(RecyclerView list) {
        // Repeats until the list cannot scroll further down, so the drag starts with the last row
        // fully in view.
        waitUntil(() -> {
            row(list, list.getAdapter().getItemCount() - 1);
            list.scrollBy(0, 10000);
            return !list.canScrollVertically(1);
        });
        // Drags the list's parent, which is taken to be its refresh layout, 600 px upward.
        pull((View) list.getParent(), -600);
    }

    /**
     * Loads more on the list against a refusing server, then against a broken network, then against
     * the server until the list holds count rows: each failed load-more must end and leave its page
     * to the next one.
     */
    public static void loadMoreAfterARefusalAndAFailure(RecyclerView list, int count) {
        // First a refusing server, then one that drops; for each, pulls only while it has taken no
        // request, so every failure is reached through one real load-more.
        for (boolean drop : new boolean[]{false, true}) {
            AtomicInteger taken = serverFails(drop);
            waitUntil(() -> {
                if (taken.get() == 0) {
                    pullUp(list);
                }
                return taken.get() > 0;
            });
        }
        // The real server has been running all along; pointing back at it lets the next pulls
        // succeed.
        serverUp();
        waitUntil(() -> {
            // Pulls only while the count is short; if a failed page were skipped or loaded twice,
            // the count would not match and the wait would time out.
            if (list.getAdapter().getItemCount() != count) {
                pullUp(list);
            }
            return list.getAdapter().getItemCount() == count;
        });
    }

    /** Opens the article the intent names, as NewsDetailsActivity of that type, and waits for its text. */
    public static void articleShows(Intent intent, String type, String text) {
        // The intent must open NewsDetailsActivity with the expected type extra before the
        // activity is even started.
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        NewsDetailsActivity details = start(intent);
        waitUntil(() -> text(details, R.id.news_details_tv).contains(text));
    }

    /** Hosts the fragment in a plain FragmentActivity (nothing in the app hosts it); the host's controller. */
    public static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment at once, so its view exists when this returns;
        // android.R.id.content is the activity's root content container.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Logs in through LoginActivity as a user does, and waits until it finishes. */
    public static void login(String tel, String pwd) {
        Activity login = start(new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_tel)).setText(tel);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(pwd);
        click(login.findViewById(R.id.login_btn));
        // Times out if the login screen never finishes, for instance when the server refuses the
        // credentials.
        waitUntil(login::isFinishing);
    }

    /** A tap, and the main-thread work it queues (fragment transactions, the click debounce). */
    public static void click(View view) {
        view.performClick();
        // Runs what the click posted, so its effects are in place when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
