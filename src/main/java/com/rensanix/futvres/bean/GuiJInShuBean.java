/*
 * One article row with a title, the jj text, two image fields and a link, all as strings.
 */
package com.rensanix.futvres.bean;

/**
 * An article row of the precious-metal lists (actions 10017, 10032, 10038). thumb is shown
 * when present, thumb2 otherwise.
 */
public class GuiJInShuBean {
    private String title;
    private String jj;
    /**
     * Preferred image. When it is absent, thumb2 is shown instead.
     */
    private String thumb;
    private String thumb2;
    /**
     * Address of the article.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb2() {
        return thumb2;
    }

    public void setThumb2(String thumb2) {
        this.thumb2 = thumb2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
