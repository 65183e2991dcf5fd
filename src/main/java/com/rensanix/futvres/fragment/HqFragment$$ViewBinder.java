/*
 * Wires HqFragment's tab strip and pager to the views with IDs vp2_tb and hq_vp inside the given
 * source. findRequiredView fails with the quoted field name if either view is absent, and unbind
 * clears both fields again.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class HqFragment$$ViewBinder<T extends HqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp2_tb, "field 'hqTb'");
    target.hqTb = finder.castView(view, R.id.vp2_tb, "field 'hqTb'");
    view = finder.findRequiredView(source, R.id.hq_vp, "field 'hqVp'");
    target.hqVp = finder.castView(view, R.id.hq_vp, "field 'hqVp'");
  }

  @Override public void unbind(T target) {
    target.hqTb = null;
    target.hqVp = null;
  }
}
