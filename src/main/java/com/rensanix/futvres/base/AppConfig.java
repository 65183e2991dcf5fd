package com.rensanix.futvres.base;

import android.content.Context;

/**
 * App-wide settings. context is set by MyApplication before any screen starts.
 */
public class AppConfig {
    public static final String BASE_URL = "http://api.example/";
    /** The forum that the square's posts belong to. */
    public static final String APP_SOURCE = "1";
    public static final String BMOB_APP_ID = "futvres";

    public static Context context;
}
