/*
 * A namespace for two row types; it has no fields of its own. Banner and Bottom come from two
 * different actions and fill two separate lists.
 */
package com.rensanix.futvres.bean;

/**
 * Holder of the home page's banner and bottom-list rows (actions 10005 and 10006).
 */
public class HomeBean {
    /** A banner slide: image, caption and the page it opens. */
    public static class Banner {
        /**
         * Caption, image address and link of the slide, all raw text and null until set.
         */
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** A news row under the banner. */
    public static class Bottom {
        /**
         * Title, time, image and link of the row. The time is shown as sent, not parsed.
         */
        private String title;
        private String time;
        /**
         * Image address of the row.
         */
        private String img;
        /**
         * Address opened for the row.
         */
        private String url;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
