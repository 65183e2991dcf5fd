/*
 * Wires Home2Fragment to its layout: three view fields are looked up and cast, and four clickable
 * views all call the one onViewClicked(View) method, which tells them apart by the view passed in.
 * unbind clears the three fields.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup stops binding with an error naming the field or method when the id is absent, so
    // the layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.sy_recycler, "field 'syRecycler'");
    target.syRecycler = finder.castView(view, R.id.sy_recycler, "field 'syRecycler'");
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    // The view variable is reused for each lookup, and the clicked view p0 is forwarded so
    // onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.qhkh_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mnjy_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.news_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three stored fields are cleared; the four listeners remain attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.syRecycler = null;
    target.allProgressLl = null;
    target.allLoadFailRl = null;
  }
}
