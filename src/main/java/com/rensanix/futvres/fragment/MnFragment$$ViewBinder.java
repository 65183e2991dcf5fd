/*
 * Connects a MnFragment to its layout: bind finds each required view by id in source, casts it and
 * stores it in the matching field, then attaches debouncing click listeners that send taps on the
 * header row and on the reload control to onViewClicked. unbind sets every field bound here back
 * to null; the two clickable views are kept in no field, so they need no clearing.
 */
package com.rensanix.futvres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensanix.futvres.R;

public class MnFragment$$ViewBinder<T extends MnFragment>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView fail with an error that quotes the description
        // string, so every id here must exist in the inflated layout.
        target.allProgressLl = finder.castView(finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'"), R.id.all_progress_ll, "field 'allProgressLl'");
        target.mnRecycler = finder.castView(finder.findRequiredView(source, R.id.mn_recycler, "field 'mnRecycler'"), R.id.mn_recycler, "field 'mnRecycler'");
        target.allLoadFailRl = finder.castView(finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'"), R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.mnRefresh = finder.castView(finder.findRequiredView(source, R.id.mn_refresh, "field 'mnRefresh'"), R.id.mn_refresh, "field 'mnRefresh'");
        target.hTitle = finder.castView(finder.findRequiredView(source, R.id.h_title, "field 'hTitle'"), R.id.h_title, "field 'hTitle'");
        target.hDirection = finder.castView(finder.findRequiredView(source, R.id.h_direction, "field 'hDirection'"), R.id.h_direction, "field 'hDirection'");
        target.mnYeNum = finder.castView(finder.findRequiredView(source, R.id.mn_ye_num, "field 'mnYeNum'"), R.id.mn_ye_num, "field 'mnYeNum'");
        target.mnZxsyeNum = finder.castView(finder.findRequiredView(source, R.id.mn_zxsye_num, "field 'mnZxsyeNum'"), R.id.mn_zxsye_num, "field 'mnZxsyeNum'");
        target.mnSyzeNum = finder.castView(finder.findRequiredView(source, R.id.mn_syze_num, "field 'mnSyzeNum'"), R.id.mn_syze_num, "field 'mnSyzeNum'");
        View view;
        // The header row and the reload control are looked up only to attach listeners and are not
        // stored on the fragment.
        view = finder.findRequiredView(source, R.id.h_rl, "method 'onViewClicked'");
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so
        // a double tap opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.allProgressLl = null;
        target.mnRecycler = null;
        target.allLoadFailRl = null;
        target.mnRefresh = null;
        target.hTitle = null;
        target.hDirection = null;
        target.mnYeNum = null;
        target.mnZxsyeNum = null;
        target.mnSyzeNum = null;
    }
}
