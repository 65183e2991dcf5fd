/*
 * One article row: title, author nickname, time, logo and link, all as text.
 */
package com.rensanix.futvres.bean;

/**
 * A column article row (action 10046).
 */
public class QHBKBean {
    private String title;
    private String nickname;
    /**
     * Time as sent, not parsed.
     */
    private String create_time;
    /**
     * Image address.
     */
    private String logo;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
