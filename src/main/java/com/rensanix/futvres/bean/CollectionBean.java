/*
 * One saved article as mapped from the server. Every field is text, including the time.
 */
package com.rensanix.futvres.bean;

/**
 * A saved article of the user (action 10059). other2 may be the text "null".
 */
public class CollectionBean {
    /**
     * Identifier of the saved entry.
     */
    private String id;
    private String title;
    private String time;
    /**
     * Before showing this, check for the literal text "null" as well as for Java null.
     */
    private String other2;
    private String url;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOther2() {
        return other2;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
