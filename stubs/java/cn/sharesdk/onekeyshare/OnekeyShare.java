/*
 * Stand-in for ShareSDK's OnekeyShare (a share service, not rebuilt): keeps the share values
 * and opens the system share sheet with them.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * A share of a title, a text and a link. The system sheet gets the title as subject and the text
 * followed by the url; the title url, image and site are kept but not sent.
 */
public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private Bitmap imageData;
    private String url;
    private String site;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
        // The system share sheet has no single sign-on to disable.
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
