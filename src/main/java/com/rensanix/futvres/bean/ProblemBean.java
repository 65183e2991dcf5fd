/*
 * One help question: a title and a relative path.
 */
package com.rensanix.futvres.bean;

/**
 * A help question; url is a path under AppConfig.BASE_URL (action 10013).
 */
public class ProblemBean {
    private String title;
    /**
     * Joined as BASE_URL plus url, so a slash on both sides doubles up.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
