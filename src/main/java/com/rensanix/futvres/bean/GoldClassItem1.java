/*
 * One section of a page: a heading, its colour and a list of entries. Each entry names a channel
 * to open.
 */
package com.rensanix.futvres.bean;

import java.util.List;

/**
 * A section of the gold class page: a title, its colour ("#RRGGBB") and its entries.
 */
public class GoldClassItem1 {
    private String title;
    /**
     * Kept as text in the form "#RRGGBB" and not checked here.
     */
    private String color;
    /**
     * Entries of the section; null until set, not an empty list.
     */
    private List<GoldClassItems> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<GoldClassItems> getItem() {
        return item;
    }

    public void setItem(List<GoldClassItems> item) {
        this.item = item;
    }

    /** An entry of a section: its name and the channel it opens. */
    public static class GoldClassItems {
        /**
         * Label shown for the entry.
         */
        private String name;
        /**
         * Channel key of the entry, passed on as text.
         */
        private String channel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
