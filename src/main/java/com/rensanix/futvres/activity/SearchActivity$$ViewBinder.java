/*
 * Wires the search screen's views into a SearchActivity. bind looks up each view ID in the given
 * source and casts it into the matching field. For the back, clear and clear-history views it also
 * attaches a click listener that forwards to target.onViewClicked, which then dispatches on the
 * view ID. unbind nulls the same five fields; the back view has no field, so nothing for it is
 * cleared.
 */
package com.rensanix.futvres.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the description string when the ID is
        // missing from the layout, so every view looked up here must exist in the inflated
        // content.
        view = finder.findRequiredView(source, R.id.search_ec, "field 'searchEc'");
        target.searchEc = finder.castView(view, R.id.search_ec, "field 'searchEc'");
        view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onViewClicked'");
        target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
        // Debounced: a click that comes before the previous debounced click's reset has run is
        // ignored, so quick double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_clear_history, "field 'searchClearHistory' and method 'onViewClicked'");
        target.searchClearHistory = finder.castView(view, R.id.search_clear_history, "field 'searchClearHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_history_rl, "field 'searchHistoryRl'");
        target.searchHistoryRl = finder.castView(view, R.id.search_history_rl, "field 'searchHistoryRl'");
        view = finder.findRequiredView(source, R.id.search_history_recycler, "field 'searchHistoryRecycler'");
        target.searchHistoryRecycler = finder.castView(view, R.id.search_history_recycler, "field 'searchHistoryRecycler'");
        view = finder.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the field references are dropped.
        target.searchEc = null;
        target.searchClear = null;
        target.searchClearHistory = null;
        target.searchHistoryRl = null;
        target.searchHistoryRecycler = null;
    }
}
