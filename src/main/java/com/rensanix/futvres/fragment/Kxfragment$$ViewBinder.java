/*
 * Wires the flash-news views to a Kxfragment: bind looks each view up by id in source, casts it to
 * the field's type and stores it, and sends clicks on the failure text and the refresh button to
 * the fragment's onClick; unbind clears the stored fields.
 */
package com.rensanix.futvres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensanix.futvres.R;

public class Kxfragment$$ViewBinder<T extends Kxfragment>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error quoting the description string when the id is
        // missing, so the layout must hold every one of these views.
        target.kxSskxRecycler = finder.castView(finder.findRequiredView(source, R.id.kx_sskx_recycler, "field 'kxSskxRecycler'"), R.id.kx_sskx_recycler, "field 'kxSskxRecycler'");
        target.kxSskxProgress = finder.castView(finder.findRequiredView(source, R.id.kx_sskx_progress, "field 'kxSskxProgress'"), R.id.kx_sskx_progress, "field 'kxSskxProgress'");
        View view;
        view = finder.findRequiredView(source, R.id.kx_sskx_tv, "field 'kxSskxTv' and method 'onClick'");
        target.kxSskxTv = finder.castView(view, R.id.kx_sskx_tv, "field 'kxSskxTv'");
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled it after the previous one, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.liveRefresh = finder.castView(finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'"), R.id.live_refresh, "field 'liveRefresh'");
        // The refresh button has no field, so only its listener is set and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.kx_refresh_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.kxSskxRecycler = null;
        target.kxSskxProgress = null;
        target.kxSskxTv = null;
        target.liveRefresh = null;
    }
}
