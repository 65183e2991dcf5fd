/*
 * Shows short toasts, either from the application context or from one the caller passes.
 */
package com.rensanix.futvres.utils;

import android.content.Context;
import android.widget.Toast;

import com.rensanix.futvres.base.AppConfig;

/**
 * Short toasts, from a given context or from the application's.
 */
public class ToastUtil {

    public static void show(String message) {
        show(AppConfig.context, message);
    }

    public static void show(Context context, String message) {
        // Goes through the application context, so the toast keeps no reference to an activity
        // that may close while it is shown.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
