/*
 * Static helpers that share no state: login state read from PreferenceHelper, time formatting,
 * manifest meta-data lookup and a connectivity check.
 */
package com.rensanix.futvres.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Login state and small app-wide helpers.
 */
public class LoginUtils {

    /** True after a login stored LOGINSTATE "true", until logout writes "false". */
    public static boolean isLogin() {
        // A missing key falls back to "", and comparing from the constant side means even a null
        // value reads as logged out; only the exact string "true" counts.
        return "true".equals(PreferenceHelper.getInstance().getString(PreferenceHelper.PrefKey.LOGINSTATE, ""));
    }

    /** Formats epoch seconds as month, day and time. */
    public static String formatTime(long seconds) {
        // Seconds become milliseconds in a long, so nothing overflows; 90 becomes 90000. A new
        // formatter is made for each call because SimpleDateFormat is not thread-safe, and it uses
        // the device's default time zone.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** A value of the manifest's application meta-data, or null. */
    public static String getValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; getString also gives null for a
            // missing key or a value that is not a string.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Gives false when there is no connectivity service, no active network, or a network that
        // is not yet connected.
        return info != null && info.isConnected();
    }
}
