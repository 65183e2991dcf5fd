/*
 * Holds the constants that requests and web screens read, plus a static application context.
 */
package com.rensanix.futvres.base;

import android.content.Context;

/**
 * App-wide settings. context is set by MyApplication before any screen starts.
 */
public class AppConfig {
    /**
     * ApiClient.request sends here by default; the futvres.server system property can swap its
     * scheme and host at request time.
     */
    public static final String BASE_URL = "http://api.example/";
    /** The forum that the square's posts belong to. */
    public static final String APP_SOURCE = "1";
    public static final String BMOB_APP_ID = "futvres";
    /** The quotes page of DiscoveryFragment; its links holding ADV_URL_MARKER open in AdvOpenActivity. */
    public static final String HOME_URL = "http://m.futvres.example/hq/index.html";
    public static final String ADV_URL_MARKER = "/adv/";
    /** The web pages' own domain: WebFragment opens links outside it in AdvOpenActivity. */
    public static final String WEB_DOMAIN = "learning.example";
    /** Web cache directories, appended to the files directory's path. */
    public static final String DB_DIR_NAME = "/webdb";
    public static final String WEB_CACHE_DIR = "/webcache";

    public static Context context;
}
