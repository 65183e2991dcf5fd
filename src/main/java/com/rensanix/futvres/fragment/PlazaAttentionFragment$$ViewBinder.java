/*
 * Binds the five views a PlazaAttentionFragment reads, finding each by id in source and casting it
 * to its field's type; unbind nulls those same five fields. No click listeners are attached here;
 * refresh is wired by the fragment itself.
 */
package com.rensanix.futvres.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensanix.futvres.R;

public class PlazaAttentionFragment$$ViewBinder<T extends PlazaAttentionFragment>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when an id is absent, so the
        // layout must contain all five.
        target.allProgressLl = finder.castView(finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'"), R.id.all_progress_ll, "field 'allProgressLl'");
        target.vp3BottomRecycler = finder.castView(finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'"), R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
        target.allLoadFail = finder.castView(finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail'"), R.id.all_load_fail, "field 'allLoadFail'");
        target.allLoadFailRl = finder.castView(finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'"), R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.vp3Refresh = finder.castView(finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'"), R.id.vp3_refresh, "field 'vp3Refresh'");
    }

    @Override
    public void unbind(T target) {
        target.allProgressLl = null;
        target.vp3BottomRecycler = null;
        target.allLoadFail = null;
        target.allLoadFailRl = null;
        target.vp3Refresh = null;
    }
}
