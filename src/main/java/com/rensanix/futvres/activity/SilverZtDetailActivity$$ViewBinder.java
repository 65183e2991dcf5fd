/*
 * Binds the topic detail screen's views into a SilverZtDetailActivity. Six fields receive the
 * title, progress bar, list, failure text, intro text and refresh container. The failure text and
 * the back button each get a debounced click listener that calls target.onViewClicked. unbind
 * nulls the six fields; the back button has no field, and every listener stays attached.
 */
package com.rensanix.futvres.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensanix.futvres.R;

public class SilverZtDetailActivity$$ViewBinder<T extends SilverZtDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.silverzt_detail_progress, "field 'silverztDetailProgress'");
        target.silverztDetailProgress = finder.castView(view, R.id.silverzt_detail_progress, "field 'silverztDetailProgress'");
        view = finder.findRequiredView(source, R.id.silverzt_detail_recycler, "field 'silverztDetailRecycler'");
        target.silverztDetailRecycler = finder.castView(view, R.id.silverzt_detail_recycler, "field 'silverztDetailRecycler'");
        // silverzt_detail_fail is both a field and a click target, so the same view shown on
        // failure is the one the user taps to retry.
        view = finder.findRequiredView(source, R.id.silverzt_detail_fail, "field 'silverztDetailFail' and method 'onViewClicked'");
        target.silverztDetailFail = finder.castView(view, R.id.silverzt_detail_fail, "field 'silverztDetailFail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name silverzt_detail_jj must match the activity's field exactly, since bind
        // assigns to it directly.
        view = finder.findRequiredView(source, R.id.silverzt_detail_jj, "field 'silverzt_detail_jj'");
        target.silverzt_detail_jj = finder.castView(view, R.id.silverzt_detail_jj, "field 'silverzt_detail_jj'");
        view = finder.findRequiredView(source, R.id.silverzt_detail_refresh, "field 'silverztDetailRefresh'");
        target.silverztDetailRefresh = finder.castView(view, R.id.silverzt_detail_refresh, "field 'silverztDetailRefresh'");
        // Debounced like the retry listener: a click arriving before the previous debounced
        // click's reset is ignored.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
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
        target.silverztDetailProgress = null;
        target.silverztDetailRecycler = null;
        target.silverztDetailFail = null;
        target.silverzt_detail_jj = null;
        target.silverztDetailRefresh = null;
    }
}
