/*
 * One commentary row: title, time, text and link, all as text.
 */
package com.rensanix.futvres.bean;

/**
 * A silver commentary row (action 10073).
 */
public class SilverZldpBean {
    private String title;
    /**
     * Time as sent, not parsed.
     */
    private String time;
    private String content;
    /**
     * Address opened for the row.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
