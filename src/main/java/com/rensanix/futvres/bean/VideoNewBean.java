/*
 * Holds one video row as three strings: a title, the cover image in img and the playable address
 * in mp4. Each stays null until set, and nothing checks them.
 */
package com.rensanix.futvres.bean;

/**
 * A video row: title, cover image and the mp4 address (actions 10029, 10064).
 */
public class VideoNewBean {
    private String title;
    private String img;
    private String mp4;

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

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }
}
