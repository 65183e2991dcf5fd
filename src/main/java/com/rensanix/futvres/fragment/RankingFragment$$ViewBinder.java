/*
 * Connects the ranking layout to a RankingFragment. bind stores four views in the fragment's
 * fields and routes clicks on all_load_fail and lt_fb to target.onClick, which branches on the
 * view id. unbind nulls the four fields.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class RankingFragment$$ViewBinder<T extends com.rensanix.futvres.fragment.RankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.find_recycler, "field 'findRecycler'");
    target.findRecycler = finder.castView(view, R.id.find_recycler, "field 'findRecycler'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.find_refresh, "field 'find_refresh'");
    target.find_refresh = finder.castView(view, R.id.find_refresh, "field 'find_refresh'");
    // These two views only get a debounced listener and are kept in no field.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lt_fb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.allProgressLl = null;
    target.findRecycler = null;
    target.allLoadFailRl = null;
    target.find_refresh = null;
  }
}
