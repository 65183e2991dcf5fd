/*
 * Attaches AdvOpenActivity's seven view fields and routes clicks on title_back, title_search and
 * load_fail_btn to its single onClick, which tells them apart by view id. Every lookup is
 * required, so the layout must contain each listed id or binding fails. unbind nulls the fields
 * but leaves the listeners on their views.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class AdvOpenActivity$$ViewBinder<T extends com.rensanix.futvres.activity.AdvOpenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // One lookup of title_back feeds both the back field cast and the click listener, since the
    // same view is stored and made clickable.
    view = finder.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.title_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'title'");
    target.title = finder.castView(view, R.id.title_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    view = finder.findRequiredView(source, R.id.title_head, "field 'title_head'");
    target.title_head = finder.castView(view, R.id.title_head, "field 'title_head'");
    view = finder.findRequiredView(source, R.id.title_search, "field 'title_search' and method 'onClick'");
    target.title_search = finder.castView(view, R.id.title_search, "field 'title_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // load_fail_btn is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing the fields after the activity is done drops its references to the bound views while
   * the activity object itself may still be reachable.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
    target.back = null;
    target.title = null;
    target.progressBar = null;
    target.load_fail_ll = null;
    target.title_head = null;
    target.title_search = null;
  }
}
