/*
 * A Glide transformation: it center-crops the source to the requested size, then draws it through
 * a shader into a rounded rectangle. The radius is converted from dp to pixels once, in the
 * constructor, and getId puts that pixel value into the cache key.
 */
package com.rensanix.futvres.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Crops an image to the view's size and rounds its corners by a radius in dp.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;

    public CornerTransform(Context context) {
        // A radius of 4 dp when none is given.
        this(context, 4);
    }

    public CornerTransform(Context context, float radius) {
        super(context);
        // Converts dp to pixels with the screen density; 4 dp at density 2 gives 8 px.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Fills the output size by cropping the overflow evenly from both sides, reusing a bitmap
        // from Glide's pool as the target.
        Bitmap cropped = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888),
                toTransform, outWidth, outHeight);
        // A fresh ARGB_8888 bitmap starts fully transparent, so the corners outside the rounded
        // rectangle stay see-through.
        Bitmap result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader paints the cropped image only inside the rounded shape, and CLAMP would only
        // matter past the edges, which the shape never reaches.
        new Canvas(result).drawRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results on this id, so each pixel radius gets its own cache entry; 8
        // px gives "CornerTransform8.0".
        return "CornerTransform" + radius;
    }
}
