/*
 * A single news flash: time, text and id.
 */
package com.rensanix.futvres.bean;

/**
 * A live news flash (action 10012).
 */
public class InformationLiveBean {
    /**
     * Time as sent, not parsed.
     */
    private String addTime;
    private String content;
    /**
     * Identifier of the flash.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
