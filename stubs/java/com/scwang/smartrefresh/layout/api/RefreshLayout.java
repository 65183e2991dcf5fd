/*
 * Stand-in for SmartRefreshLayout 1.x (not served for the support library): the interface a
 * refresh container hands to its listeners.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A container that starts a refresh on a pull down and a load-more on a pull up.
 */
public interface RefreshLayout {

    /**
     * All methods return void here, where the library's return the RefreshLayout for chaining.
     */
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);
}
