/*
 * Holds one topic page as read from the server's reply: top carries the header and list carries
 * the article rows. Each level wraps its content in a data member, so the header title is reached
 * as top.data.title and the rows as list.data. Every level starts as null, and a level the reply
 * never set stays null, so a reader walks the chain from top or list and must check each step
 * itself.
 */
package com.rensanix.futvres.bean;

import java.util.List;

/**
 * A silver topic page (action 10070): its header and its articles.
 */
public class SilverZtDetailBean {
    /**
     * The header block; null until set, and nothing here fills it in.
     */
    private TopBean top;
    private ListBean list;

    public TopBean getTop() {
        return top;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /** The topic header. */
    public static class TopBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /** The header's content. */
        public static class DataBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /** The topic's articles. */
    public static class ListBean {
        /**
         * The rows in the order they were set; the getter hands back this same list, not a copy,
         * so changes through it show here.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /** An article of the topic; published_at is epoch seconds. */
        public static class DataBeanX {
            private String title;
            private String thumbnail_pic;
            /**
             * Kept in epoch seconds, the unit LoginUtils.formatTime takes; it multiplies by 1000
             * itself, so passing milliseconds would land far off.
             */
            private long published_at;
            private String topic_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumbnail_pic() {
                return thumbnail_pic;
            }

            public void setThumbnail_pic(String thumbnail_pic) {
                this.thumbnail_pic = thumbnail_pic;
            }

            public long getPublished_at() {
                return published_at;
            }

            public void setPublished_at(long published_at) {
                this.published_at = published_at;
            }

            public String getTopic_url() {
                return topic_url;
            }

            public void setTopic_url(String topic_url) {
                this.topic_url = topic_url;
            }
        }
    }
}
