/*
 * Connects JokeActivity to its views. bind finds the title, the list, the progress bar, the
 * failure panel and the refresh layout by id and casts each into its field. It also sends
 * debounced clicks from title_back and all_load_fail to target.onViewClicked. unbind nulls the
 * five fields.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import com.rensanix.futvres.R;

public class JokeActivity$$ViewBinder<T extends JokeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
        target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
        view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
        target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
        // JokeActivity shows and hides the whole all_load_fail_rl panel through this field; the
        // all_load_fail view gets no field and is only a click target.
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
        target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Both listeners call the same method, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners attached in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.titleName = null;
        target.liveRecycle = null;
        target.allProgress = null;
        target.allLoadFailRl = null;
        target.liveRefresh = null;
    }
}
