/*
 * A Glide transformation that center-crops the source to a square as wide as the smaller output
 * side, then draws it through a shader into a circle on a transparent bitmap.
 */
package com.rensanix.futvres.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Crops an image to a circle, as the columnists' avatars are shown.
 */
public class ImageLoadConfigMain extends BitmapTransformation {

    public ImageLoadConfigMain(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The square side is the smaller output dimension; a 120 by 80 request gives 80.
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool.get(size, size, Bitmap.Config.ARGB_8888), toTransform, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The center and radius are both half the side, so with 80 the circle sits at (40, 40)
        // with radius 40 and touches all four edges.
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    @Override
    public String getId() {
        // One fixed id, since the result depends on no parameter; every circle-cropped load shares
        // this cache key.
        return "ImageLoadConfigMain";
    }
}
