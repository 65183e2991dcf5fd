/*
 * Connects ZxHqActivity to its layout. bind looks up five views by id through the ButterKnife
 * finder and casts each into the matching field of the target. It also routes clicks on the back
 * title and on the load-failure view to the target's onViewClicked. unbind clears those fields
 * again.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class ZxHqActivity$$ViewBinder<T extends ZxHqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when source has no view with the id, and the quoted text names the
    // field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
    target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
    target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // Both listeners are debounced ButterKnife listeners that pass the clicked view on, so
    // onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the five field references are cleared; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.liveRecycle = null;
    target.allProgress = null;
    target.allLoadFailRl = null;
    target.liveRefresh = null;
  }
}
