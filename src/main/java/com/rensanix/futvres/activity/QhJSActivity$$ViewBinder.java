/*
 * Connects QhJSActivity's view fields and its click handling to the inflated layout. bind looks up
 * five views by id in source, casts each one to its field's type and stores it on target. It then
 * attaches click listeners to the back button and the load-failure view, and both forward to
 * target.onClick. unbind clears the five fields, but the click listeners stay on the views.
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

public class QhJSActivity$$ViewBinder<T extends QhJSActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description string when the id is
        // absent from source, so every listed id must exist in the layout.
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
        target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
        target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
        target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
        target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        // The debouncing listener drops repeat clicks that arrive before the main thread has
        // handled the first one, so a rapid double tap on back or retry reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.live_refresh = null;
        target.live_recycle = null;
        target.title_name = null;
        target.all_progress = null;
        target.all_load_fail_rl = null;
    }
}
