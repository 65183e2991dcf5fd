/*
 * Connects KDFragment to its layout. Four views are stored in fields, and eight views get click
 * listeners that all call onViewClicked, which tells them apart by view ID. kd_mjzl_fail is both a
 * stored field and a click target, while the other seven click targets are looked up only to
 * attach their listener. unbind clears the four fields and leaves the listeners attached.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class KDFragment$$ViewBinder<T extends KDFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kd_mjzl_progress, "field 'kdMjzlProgress'");
    target.kdMjzlProgress = finder.castView(view, R.id.kd_mjzl_progress, "field 'kdMjzlProgress'");
    view = finder.findRequiredView(source, R.id.kd_mjzl_recycler, "field 'kdMjzlRecycler'");
    target.kdMjzlRecycler = finder.castView(view, R.id.kd_mjzl_recycler, "field 'kdMjzlRecycler'");
    // This single lookup serves both the field cast and the listener, so the description names
    // both uses in case the ID is missing.
    view = finder.findRequiredView(source, R.id.kd_mjzl_fail, "field 'kdMjzlFail' and method 'onViewClicked'");
    target.kdMjzlFail = finder.castView(view, R.id.kd_mjzl_fail, "field 'kdMjzlFail'");
    // Each view gets its own DebouncingOnClickListener, but they all debounce together. After one
    // accepted click, a click on any of these views is ignored until the main thread runs the
    // posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_kd_refresh, "field 'mainKdRefresh'");
    target.mainKdRefresh = finder.castView(view, R.id.main_kd_refresh, "field 'mainKdRefresh'");
    // From here on, views are looked up only to attach a listener. Each ID below has a matching
    // case in onViewClicked.
    view = finder.findRequiredView(source, R.id.xsrm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gsjj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jctj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jdtj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jyjq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.szxl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dstj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the four fields are cleared, and all eight listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.kdMjzlProgress = null;
    target.kdMjzlRecycler = null;
    target.kdMjzlFail = null;
    target.mainKdRefresh = null;
  }
}
