package com.rensanix.futvres.bean;

/**
 * A row of the all-news and video lists (actions 10019, 10045); no member is read.
 */
public class HomeAllBean {
    /** A row of the video introduction list (action 10037); no member is read. */
    public static class HomeBottom {
    }
}
