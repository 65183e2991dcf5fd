/*
 * One news row: id, title and content, plus a nested Extra that holds the time, the read count and
 * the link. A row without extra leaves that field null, so check it before reading any of them.
 */
package com.rensanix.futvres.bean;

/**
 * A gold news row (action 10028, also the joke list). published_at is epoch seconds.
 */
public class HomeMiddle {
    private String id;
    private String title;
    private String content;
    /**
     * Null when the reply has no details.
     */
    private Extra extra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /** Details of a news row. */
    public static class Extra {
        /**
         * Seconds, not milliseconds. 1600000000 must be multiplied by 1000 before it goes into a
         * Date. A missing value leaves 0, the epoch itself.
         */
        private long published_at;
        /**
         * Read count kept as text.
         */
        private String read_number_yuan;
        /**
         * Address opened for the row.
         */
        private String topic_url;

        public long getPublished_at() {
            return published_at;
        }

        public void setPublished_at(long published_at) {
            this.published_at = published_at;
        }

        public String getRead_number_yuan() {
            return read_number_yuan;
        }

        public void setRead_number_yuan(String read_number_yuan) {
            this.read_number_yuan = read_number_yuan;
        }

        public String getTopic_url() {
            return topic_url;
        }

        public void setTopic_url(String topic_url) {
            this.topic_url = topic_url;
        }
    }
}
