/*
 * Binds views into a SilverZtActivity using the same IDs as the search result screen's layout.
 * Five fields receive the title, list, progress bar, failure layout and refresh container.
 * Debounced listeners on title_back and all_load_fail call target.onViewClicked, where the failure
 * view starts a reload. unbind clears only the five fields.
 */
package com.rensanix.futvres.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensanix.futvres.R;

public class SilverZtActivity$$ViewBinder<T extends SilverZtActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in this order and stop at the first missing or mistyped view, which fails
        // with an error quoting the description string.
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
        target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
        view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
        target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
        target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the failure view goes through the same debounce as back, so a second tap landing
        // before the debounce resets is dropped instead of starting another reload.
        view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleName = null;
        target.liveRecycle = null;
        target.allProgress = null;
        target.allLoadFailRl = null;
        target.liveRefresh = null;
    }
}
