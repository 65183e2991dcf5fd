/*
 * Connects JgJdActivity to its views. bind finds the refresh layout, the list and the title by id
 * and casts each into its field, then routes debounced clicks on title_back to target.onClick.
 * unbind nulls those three fields again.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import com.rensanix.futvres.R;

public class JgJdActivity$$ViewBinder<T extends com.rensanix.futvres.activity.JgJdActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
        target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
        target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        // title_back gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.live_refresh = null;
        target.live_recycle = null;
        target.title_name = null;
    }
}
