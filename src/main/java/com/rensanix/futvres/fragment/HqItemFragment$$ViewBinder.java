/*
 * Binds HqItemFragment's list, progress panel, failure panel and refresh layout by view ID, and
 * routes clicks on the all_load_fail view to the fragment's onClick. Every lookup uses
 * findRequiredView, which throws with the quoted description if the source has no view with that
 * ID.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class HqItemFragment$$ViewBinder<T extends HqItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hq_item_recycler, "field 'hqItemRecycler'");
    target.hqItemRecycler = finder.castView(view, R.id.hq_item_recycler, "field 'hqItemRecycler'");
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.hq_item_refresh, "field 'hqItemRefresh'");
    target.hqItemRefresh = finder.castView(view, R.id.hq_item_refresh, "field 'hqItemRefresh'");
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // posted by the last accepted click, so a fast double tap starts one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here, and the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.hqItemRecycler = null;
    target.allProgressLl = null;
    target.allLoadFailRl = null;
    target.hqItemRefresh = null;
  }
}
