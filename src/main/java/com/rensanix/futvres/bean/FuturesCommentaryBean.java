/*
 * One page of commentary: the rows, plus the id to send back when asking for the following page.
 * The nested row type holds only text fields.
 */
package com.rensanix.futvres.bean;

import java.util.List;

/**
 * A page of futures commentary (action 10011): the id to ask the next page from, and
 * the rows.
 */
public class FuturesCommentaryBean {
    /**
     * Text that is sent back unchanged; null until set.
     */
    private String id;
    /**
     * Null until set, so callers should not count on getting an empty list.
     */
    private List<FuturesCommentary> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FuturesCommentary> getList() {
        return list;
    }

    public void setList(List<FuturesCommentary> list) {
        this.list = list;
    }

    /** A commentary row. */
    public static class FuturesCommentary {
        /**
         * name, time, title and url are raw strings; the time is not parsed.
         */
        private String name;
        private String time;
        private String title;
        /**
         * Address opened for this row.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
