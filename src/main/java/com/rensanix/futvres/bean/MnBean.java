/*
 * A product that can be serialized. The no-argument constructor serves parsers that fill fields by
 * reflection. The full constructor rebuilds a product from a stored ZxHq.
 */
package com.rensanix.futvres.bean;

import java.io.Serializable;

/**
 * A product of the simulated-trading quote list (action 10076), also rebuilt from a stored ZxHq.
 * Passed between screens as Serializable. type is "国内期货", "国际期货" or "股指期货".
 */
public class MnBean implements Serializable {
    /**
     * All fields are text, including prices and changes.
     */
    private String name;
    private String code;
    private String open;
    private String close;
    private String zd;
    private String zdf;
    /**
     * Matched as text against the three type names; any other value matches none of them.
     */
    private String type;

    /**
     * Needed for reflection-based creation.
     */
    public MnBean() {
    }

    /**
     * Arguments come in field order: name, code, open, close, zd, zdf, type. They are all Strings,
     * so swapping two still compiles.
     */
    public MnBean(String name, String code, String open, String close, String zd, String zdf, String type) {
        this.name = name;
        this.code = code;
        this.open = open;
        this.close = close;
        this.zd = zd;
        this.zdf = zdf;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getZdf() {
        return zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
