/*
 * Loads images for Html-rendered text in a TextView. getDrawable returns an empty drawable at once
 * while Glide fetches the bitmap asynchronously. The callback then fills that same drawable,
 * shrinks it to the view width if needed, and re-sets the text so the span is laid out again. The
 * drawable paints its bitmap horizontally centred on the canvas.
 */
package com.rensanix.futvres.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class HtmlImageGetter implements Html.ImageGetter {
		/**
		 * The view whose width caps the image size and whose text is refreshed once a bitmap
		 * arrives.
		 */
		TextView textView;
		Context context;
		
		public HtmlImageGetter(TextView textView,Context context){
			this.context = context;
			this.textView = textView;
		}
		
		@SuppressWarnings("deprecation")
		@Override
		public Drawable getDrawable(String source) {
			// Returned with empty bounds and no bitmap, so the text first lays out without room
			// for the image; the Glide callback later fills this same instance.
			final CenteredBitmapDrawable drawable = new CenteredBitmapDrawable();
			 Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {

				@Override
				public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> target) {
					int width = textView.getWidth();
					// Only images wider than the view are shrunk; narrower ones keep their size, as do
					// all while the view is not laid out yet (width 0).
					float scale = (float)width/(float)(bitmap.getWidth());
					
					// Example: a view 540 px wide and a 1080x720 bitmap give scale 0.5 and bounds
					// of 540x360.
					if (width > 0 && bitmap.getWidth() > width) {
						
						int targetWidth = (int)(scale * bitmap.getWidth());
						int targetHeight = (int)(scale * bitmap.getHeight());


						drawable.setBounds(0, 0, targetWidth,targetHeight);
						drawable.setBitmap(scaleBitmap(bitmap, targetWidth, targetHeight));
					} else {
						drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
						drawable.setBitmap(bitmap);
					}
					
					textView.invalidate();
                    // Re-setting the same text makes the TextView lay it out again, so the image
                    // span is measured with the bounds set above.
                    textView.setText(textView.getText());
				
				}
			});
		    
			return drawable;
		}
		
		/** 
		 * 缩放
		 * @param bitmap 源
		 * @param w 宽度
		 * @param h 高度
		 * @return 缩放的bitmap
		 */
		public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h)
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			
			Matrix matrix = new Matrix();
			// Separate x and y factors make the result exactly w by h: 1080x720 to 540x360 gives
			// 0.5 and 0.5, and the final true turns on filtering.
			matrix.postScale((float)w/(float)width, (float)h/(float)height);
			return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		}

		@SuppressWarnings("deprecation")
		private class CenteredBitmapDrawable extends BitmapDrawable{
		    private Bitmap bitmap;

		    @Override
		    public void draw(Canvas canvas) {
		        super.draw(canvas);
		        if (bitmap != null) {
		            int imageWidth = bitmap.getWidth();
		            int canvasWidth = canvas.getWidth();
		            int left = canvasWidth - imageWidth;

		            // Left offset is half the spare canvas width, using integer division: a canvas
		            // of 720 and an image of 540 give 90. super.draw works on the BitmapDrawable's
		            // own bitmap, which setBitmap never sets.
		            canvas.drawBitmap(bitmap, left / 2, 0, getPaint());
		        }
		    }
		    
		    public void setBitmap(Bitmap bitmap) {
		        this.bitmap = bitmap;
		    }
		}
	}
