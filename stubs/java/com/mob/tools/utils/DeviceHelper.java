/*
 * Stand-in for MobTools' DeviceHelper (part of the ShareSDK service, not rebuilt): gives the
 * running Application.
 */
package com.mob.tools.utils;

import android.app.Application;

/**
 * Device and process helpers; only the application look-up is used.
 */
public class DeviceHelper {

    /** The process's Application, from the hidden ActivityThread.currentApplication(). */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
