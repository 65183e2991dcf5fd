/*
 * Binds the five view fields of a VpChildFragment3 from its layout by id, casting each to its
 * field type, and sends taps on all_load_fail to the fragment's onClick. unbind sets the same five
 * fields back to null.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class VpChildFragment3$$ViewBinder<T extends com.rensanix.futvres.fragment.VpChildFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the layout must hold
    // all five ids.
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    target.vp3BottomRecycler = finder.castView(view, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
    // all_load_fail is the retry control; onClick checks this id before reloading.
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
    target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'");
    target.vp3Refresh = finder.castView(view, R.id.vp3_refresh, "field 'vp3Refresh'");
  }

  @Override
  public void unbind(T target) {
    // The listener on all_load_fail stays attached; only the field references are dropped.
    target.allProgressLl = null;
    target.vp3BottomRecycler = null;
    target.allLoadFail = null;
    target.allLoadFailRl = null;
    target.vp3Refresh = null;
  }
}
