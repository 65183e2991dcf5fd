/*
 * Holds one topic card as three strings: id, title and cover_plan, which holds the card's cover.
 * Each stays null until set, and nothing checks them.
 */
package com.rensanix.futvres.bean;

/**
 * A topic card (action 10084).
 */
public class ZtCardBean {
    private String id;
    private String title;
    private String cover_plan;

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

    public String getCover_plan() {
        return cover_plan;
    }

    public void setCover_plan(String cover_plan) {
        this.cover_plan = cover_plan;
    }
}
