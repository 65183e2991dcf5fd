/*
 * Binds MainActivity's five bottom tab views by id, stores each in its field and sends its clicks
 * to the activity's onClick; unbind clears those fields.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class MainActivity$$ViewBinder<T extends com.rensanix.futvres.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each tab is both a field and a click target, so the description names both. A missing id or
    // a view of the wrong type fails here with that text.
    view = finder.findRequiredView(source, R.id.re_index, "field 're_index' and method 'onClick'");
    target.re_index = finder.castView(view, R.id.re_index, "field 're_index'");
    // The debouncing listener ignores a tap that arrives before its re-enable post has run on the
    // main thread, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_hq, "field 're_hq' and method 'onClick'");
    target.re_hq = finder.castView(view, R.id.re_hq, "field 're_hq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_find, "field 're_find' and method 'onClick'");
    target.re_find = finder.castView(view, R.id.re_find, "field 're_find'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_mine, "field 're_mine' and method 'onClick'");
    target.re_mine = finder.castView(view, R.id.re_mine, "field 're_mine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_mn, "field 're_mn' and method 'onClick'");
    target.re_mn = finder.castView(view, R.id.re_mn, "field 're_mn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.re_index = null;
    target.re_hq = null;
    target.re_find = null;
    target.re_mine = null;
    target.re_mn = null;
  }
}
