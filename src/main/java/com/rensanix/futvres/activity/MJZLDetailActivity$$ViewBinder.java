/*
 * Connects MJZLDetailActivity's view fields and click handler to its inflated layout. bind looks
 * up eleven views by id and stores each in the matching field, then sends clicks on the back
 * button and the load-failure area to the activity's onClick. unbind clears those fields again.
 * bind must run after the layout is set and before any bound field is read.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class MJZLDetailActivity$$ViewBinder<T extends com.rensanix.futvres.activity.MJZLDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception containing the quoted description when the id is absent
    // from source. castView does the same when the view is not of the field's type. So a layout
    // change that drops or retypes one of these views fails at bind time, not later.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.mjzl_img, "field 'mjzlImg'");
    target.mjzlImg = finder.castView(view, R.id.mjzl_img, "field 'mjzlImg'");
    view = finder.findRequiredView(source, R.id.mjzl_name, "field 'mjzlName'");
    target.mjzlName = finder.castView(view, R.id.mjzl_name, "field 'mjzlName'");
    view = finder.findRequiredView(source, R.id.mjzl_tj, "field 'mjzlTj'");
    target.mjzlTj = finder.castView(view, R.id.mjzl_tj, "field 'mjzlTj'");
    view = finder.findRequiredView(source, R.id.mjzl_time, "field 'mjzlTime'");
    target.mjzlTime = finder.castView(view, R.id.mjzl_time, "field 'mjzlTime'");
    view = finder.findRequiredView(source, R.id.mjzl_title, "field 'mjzlTitle'");
    target.mjzlTitle = finder.castView(view, R.id.mjzl_title, "field 'mjzlTitle'");
    view = finder.findRequiredView(source, R.id.mjzl_information, "field 'mjzlInformation'");
    target.mjzlInformation = finder.castView(view, R.id.mjzl_information, "field 'mjzlInformation'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
    target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
    target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
    target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
    // For these two ids only a click listener is set and no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // The debouncing listener ignores a click that arrives before its re-enable post has run on
    // the main thread, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each bound field is nulled so the activity no longer references the views; the listeners set
   * in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.mjzlImg = null;
    target.mjzlName = null;
    target.mjzlTj = null;
    target.mjzlTime = null;
    target.mjzlTitle = null;
    target.mjzlInformation = null;
    target.liveRecycle = null;
    target.allProgress = null;
    target.allLoadFailRl = null;
    target.liveRefresh = null;
  }
}
