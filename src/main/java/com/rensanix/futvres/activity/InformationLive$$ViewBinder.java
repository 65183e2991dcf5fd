/*
 * Connects InformationLive to its inflated views. bind looks up each required view by id, casts it
 * into the matching field on the target, and attaches click listeners that forward to
 * target.onClick. unbind clears the five fields again.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import com.rensanix.futvres.R;

public class InformationLive$$ViewBinder<T extends InformationLive> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the source, and names the
        // description string in its message, so every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
        target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
        target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        // One lookup feeds both the field and the click listener, which is why this description
        // names both.
        view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
        target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // dispatched, so a quick double tap on the retry text reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
        target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
        // title_back is looked up only to attach a listener; it has no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.live_refresh = null;
        target.live_recycle = null;
        target.title_name = null;
        target.all_load_fail = null;
        target.allProgress = null;
    }
}
