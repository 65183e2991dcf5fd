/*
 * Stand-in for XBanner (com.stx.xhb.xbanner, not served for the support library): a paged banner
 * over the images and titles it is given. The caller's loader fills each page's image, a tap
 * reports the page, and the pages turn by themselves every few seconds while it is shown.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of images with the current page's title along the bottom.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final int INTERVAL = 5000;
    private final ViewPager pager;
    private final TextView title;
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private XBannerAdapter loader;
    private OnItemClickListener listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // From the last page this scrolls back through every page to the first, while the
                // library's loop runs on from the last page straight into the first.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x80000000);
        title.setPadding(16, 8, 16, 8);
        title.setSingleLine();
        // Only the title strip is drawn here; by default the library also shows page indicator
        // dots.
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(position < titles.size() ? titles.get(position) : "");
            }
        });
    }

    public void loadImage(XBannerAdapter adapter) {
        loader = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> images, List<String> titles) {
        this.images = images;
        this.titles = titles;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return XBanner.this.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object model = XBanner.this.images.get(position);
                if (loader != null) {
                    loader.loadBanner(XBanner.this, model, image, position);
                }
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        title.setText(titles.isEmpty() ? "" : titles.get(0));
    }

    /**
     * Turning is tied to attach and detach here; the library also offers startAutoPlay and
     * stopAutoPlay, which this class lacks.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
