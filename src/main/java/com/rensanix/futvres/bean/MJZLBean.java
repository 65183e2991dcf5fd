/*
 * One class serves two list shapes. A row from the column list fills the columnist fields and
 * leaves title, time and url null. A row from a column's article list does the reverse. Code that
 * reads the fields must know which list it came from.
 */
package com.rensanix.futvres.bean;

/**
 * A row of the columnist lists (action 10047): the columnist fields (xingming, jianjie, txlj,
 * tjzs, ycwzs, zhuanlanid) for the column list, title, time and url for a column's articles.
 */
public class MJZLBean {
    /**
     * Id of the column, used to ask for that column's articles.
     */
    private String zhuanlanid;
    private String xingming;
    private String jianjie;
    /**
     * Image address, kept as text.
     */
    private String txlj;
    /**
     * tjzs and ycwzs are counts kept as text.
     */
    private String tjzs;
    private String ycwzs;
    /**
     * Set only on article rows.
     */
    private String title;
    private String time;
    private String url;

    public String getZhuanlanid() {
        return zhuanlanid;
    }

    public void setZhuanlanid(String zhuanlanid) {
        this.zhuanlanid = zhuanlanid;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getTxlj() {
        return txlj;
    }

    public void setTxlj(String txlj) {
        this.txlj = txlj;
    }

    public String getTjzs() {
        return tjzs;
    }

    public void setTjzs(String tjzs) {
        this.tjzs = tjzs;
    }

    public String getYcwzs() {
        return ycwzs;
    }

    public void setYcwzs(String ycwzs) {
        this.ycwzs = ycwzs;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
