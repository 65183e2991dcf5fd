/*
 * Stand-in for JPush's JPushInterface (a push service, not rebuilt): there is no push service,
 * so the lifecycle reports do nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Lifecycle hooks an activity reports to the push service.
 */
public class JPushInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
