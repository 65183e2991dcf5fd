/*
 * Wraps Glide calls that load a url into an ImageView. The plain form applies no placeholder or
 * transformation; the other two use one placeholder resource for both loading and failure and
 * apply the given shape. They differ only in binding the request to a context or to a fragment.
 */
package com.rensanix.futvres.utils.image;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads network images into views through Glide, with a placeholder and a shape transformation.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, BitmapTransformation transformation, String url, ImageView view,
                            int placeholder) {
        // The same resource serves as placeholder and error image, so a failed load still leaves
        // the placeholder visible.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).transform(transformation).into(view);
    }

    public static void load(Fragment fragment, BitmapTransformation transformation, String url, ImageView view,
                            int placeholder) {
        // Binding to the fragment lets Glide pause and cancel the request with the fragment's
        // lifecycle.
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).transform(transformation).into(view);
    }
}
