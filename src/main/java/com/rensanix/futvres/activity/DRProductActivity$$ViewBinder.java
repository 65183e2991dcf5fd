/*
 * Binds DRProductActivity's title, tab strip, pager and its progress and load-failure containers,
 * and sends clicks on title_back and all_load_fail to onViewClicked. All lookups are required, so
 * each id must exist in the layout. unbind clears only the five fields and leaves the click
 * listeners attached.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class DRProductActivity$$ViewBinder<T extends com.rensanix.futvres.activity.DRProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.dr_product_tb, "field 'drProductTb'");
    target.drProductTb = finder.castView(view, R.id.dr_product_tb, "field 'drProductTb'");
    view = finder.findRequiredView(source, R.id.dr_product_vp, "field 'drProductVp'");
    target.drProductVp = finder.castView(view, R.id.dr_product_vp, "field 'drProductVp'");
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // all_load_fail has no field; this listener alone lets a tap reach the retry path in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After unbind, drProductVp is null, which is the case setupPager checks for before touching the
   * pager.
   */
  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.drProductTb = null;
    target.drProductVp = null;
    target.allProgressLl = null;
    target.allLoadFailRl = null;
  }
}
