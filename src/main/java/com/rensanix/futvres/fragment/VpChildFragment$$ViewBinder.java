/*
 * Connects a VpChildFragment to the views of its inflated layout. bind looks up each id under
 * source, casts it to the type of the matching field and stores it on target. It also attaches
 * click listeners that forward to the fragment's onClick and onViewClicked. unbind clears the same
 * seven fields, so the fragment must not use them after it runs.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class VpChildFragment$$ViewBinder<T extends com.rensanix.futvres.fragment.VpChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.stickyContentView, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView, "field 'stickyContentView'");
    // all_load_fail is both stored and clickable; its taps go to onClick, which restarts the
    // first-page load.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    // The debouncing listener drops a tap that follows too closely on an earlier one, so a double
    // tap starts a single load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'all_progress_ll'");
    target.all_progress_ll = finder.castView(view, R.id.all_progress_ll, "field 'all_progress_ll'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
    view = finder.findRequiredView(source, R.id.vp_child_refresh, "field 'vp_child_refresh'");
    target.vp_child_refresh = finder.castView(view, R.id.vp_child_refresh, "field 'vp_child_refresh'");
    view = finder.findRequiredView(source, R.id.vpchild_banner, "field 'vpchildBanner'");
    target.vpchildBanner = finder.castView(view, R.id.vpchild_banner, "field 'vpchildBanner'");
    view = finder.findRequiredView(source, R.id.vpchild_ll, "field 'vpchild_ll'");
    target.vpchild_ll = finder.castView(view, R.id.vpchild_ll, "field 'vpchild_ll'");
    // kx_rl and hq_rl get only listeners and no fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.kx_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.hq_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.stickyContentView = null;
    target.all_load_fail = null;
    target.all_progress_ll = null;
    target.all_load_fail_rl = null;
    target.vp_child_refresh = null;
    target.vpchildBanner = null;
    target.vpchild_ll = null;
  }
}
