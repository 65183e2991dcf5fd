/*
 * One article row: title, body text, time and link.
 */
package com.rensanix.futvres.bean;

/**
 * A silver article row (action 10085).
 */
public class JsZlBean {
    private String title;
    private String content;
    /**
     * Time as sent, not parsed.
     */
    private String addtime;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
