/*
 * Stand-in for SmartRefreshLayout 1.x (not served for the support library): a container around
 * one content view that starts a refresh when the content is pulled down at its top and a
 * load-more when it is pulled up at its bottom. No header or footer is drawn; the content
 * follows the finger by half the distance while dragging.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and pull-to-load-more container. While a refresh or load-more runs no new one
 * starts; finishRefresh and finishLoadMore end it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** Drag distance in pixels that starts a refresh or load-more on release. */
    private final int threshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int dragDirection;

    /**
     * Only the XML constructor exists here, while the library also has a Context-only constructor
     * and one that takes a style.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishRefresh(int delayed) {
        handler.postDelayed(this::finishRefresh, delayed);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMore(int delayed) {
        handler.postDelayed(this::finishLoadMore, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = directionOf(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached for the whole gesture when no child took the down event, or after
        // onInterceptTouchEvent took it over.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionOf(dy);
                }
                if (dragDirection != 0) {
                    float offset = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    getChildAt(0).setTranslationY(offset / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                release(dy);
                break;
            case MotionEvent.ACTION_CANCEL:
                release(0);
                break;
            default:
                break;
        }
        return true;
    }

    /** The direction a drag of dy pixels may take now, or 0 if it starts nothing. */
    private int directionOf(float dy) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && refreshListener != null
                && !content.canScrollVertically(-1)) {
            return 1;
        }
        // A load-more starts here only from a pull up that is released past threshold; by default
        // the library also starts one by itself once the content is scrolled to its bottom.
        if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void release(float dy) {
        if (dragDirection == 0) {
            return;
        }
        getChildAt(0).setTranslationY(0);
        if (dragDirection > 0 && dy >= threshold) {
            refreshing = true;
            refreshListener.onRefresh(this);
        } else if (dragDirection < 0 && -dy >= threshold) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
        dragDirection = 0;
    }
}
