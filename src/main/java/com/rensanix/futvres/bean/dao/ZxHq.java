package com.rensanix.futvres.bean.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A product the user added to the watch list, with the quote it had when added.
 */
@Entity
public class ZxHq {
    @Id
    private Long id;
    private String name;
    private String code;
    private String close;
    private String open;
    private String zd;
    private String zdf;
    private String type;

    @Generated(hash = 2010582532)
    public ZxHq(Long id, String name, String code, String close, String open, String zd,
            String zdf, String type) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.close = close;
        this.open = open;
        this.zd = zd;
        this.zdf = zdf;
        this.type = type;
    }

    @Generated(hash = 1351361466)
    public ZxHq() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClose() {
        return this.close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getOpen() {
        return this.open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getZd() {
        return this.zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getZdf() {
        return this.zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
