package com.rensanix.futvres.bean.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A silver article stored for offline search by title.
 */
@Entity
public class News {
    @Id
    private Long id;
    private String title;
    private String url;
    private String createdTime;
    private String thumb2;
    private String source;

    @Generated(hash = 1163203215)
    public News(Long id, String title, String url, String createdTime, String thumb2,
            String source) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.createdTime = createdTime;
        this.thumb2 = thumb2;
        this.source = source;
    }

    @Generated(hash = 1579685679)
    public News() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getThumb2() {
        return this.thumb2;
    }

    public void setThumb2(String thumb2) {
        this.thumb2 = thumb2;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
