/*
 * One quote row with every value as text, so callers parse before doing any arithmetic.
 */
package com.rensanix.futvres.bean;

/**
 * A quote row (action 10066): open (kpj, "--" when closed), last (zxj), change and change
 * percent.
 */
public class HqItemBean {
    private String name;
    /**
     * Check for "--" before parsing; Double.parseDouble throws NumberFormatException on it.
     */
    private String kpj;
    private String zxj;
    /**
     * Change and change percent, kept as the server sent them.
     */
    private String zde;
    private String zdf;
    /**
     * Address opened for the row.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKpj() {
        return kpj;
    }

    public void setKpj(String kpj) {
        this.kpj = kpj;
    }

    public String getZxj() {
        return zxj;
    }

    public void setZxj(String zxj) {
        this.zxj = zxj;
    }

    public String getZde() {
        return zde;
    }

    public void setZde(String zde) {
        this.zde = zde;
    }

    public String getZdf() {
        return zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
