/*
 * An immutable event: the source is set once, in the constructor.
 */
package com.rensanix.futvres.bean;

/**
 * EventBus event asking screens to reload; source names what changed (plaza_refresh,
 * attention_refresh, LoginOut, ...).
 */
public class RefreshBean {
    /**
     * Listeners compare this with equals to decide whether they should reload.
     */
    private final String source;

    public RefreshBean(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
