/*
 * Turns a content or file uri string into a Bitmap through the application's content resolver.
 */
package com.rensanix.futvres.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.rensanix.futvres.base.AppConfig;

import java.io.InputStream;

/**
 * Decodes images the app is handed as uris (a picked or cropped photo).
 */
public class BitmapUtils {

    /** The image at the uri, or null if it can't be read. */
    public static Bitmap getBitmap(String uriString) {
        // try-with-resources closes the stream on every path, and any exception (a bad uri, a
        // missing file, a denied read) ends in null.
        try (InputStream in = AppConfig.context.getContentResolver().openInputStream(Uri.parse(uriString))) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
