/*
 * Holds one article row as three plain strings, id, title and img. Each stays null until its
 * setter runs, and nothing here checks, trims or converts a value.
 */
package com.rensanix.futvres.bean;

/**
 * One article row of the picture-and-text lists (actions 10002-10004, 10030, 10041, 10074).
 */
public class TtBean {
    private String id;
    private String title;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
