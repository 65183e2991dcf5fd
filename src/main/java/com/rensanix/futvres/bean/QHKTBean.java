/*
 * One article row: title, time, thumbnail and link, all as text.
 */
package com.rensanix.futvres.bean;

/**
 * A futures class article row (action 10048).
 */
public class QHKTBean {
    private String title;
    /**
     * Time as sent, not parsed.
     */
    private String createdTime;
    /**
     * Image address.
     */
    private String thumb;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
