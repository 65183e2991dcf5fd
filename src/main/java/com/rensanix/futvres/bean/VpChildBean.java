/*
 * Holds one article row of a channel as strings: its title, its content text and article_url, the
 * address to open it. Each stays null until set, and nothing here validates them.
 */
package com.rensanix.futvres.bean;

/**
 * A channel article row (actions 10044, 10050).
 */
public class VpChildBean {
    private String title;
    private String content;
    private String article_url;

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

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }
}
