/*
 * Binds GoldClassFragment's tab strip and pager fields to the views with the goldclass_tb and
 * goldclass_vp ids, and clears both in unbind. A missing id or a wrong view type makes bind throw
 * instead of leaving a field null.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class GoldClassFragment$$ViewBinder<T extends GoldClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goldclass_tb, "field 'goldclassTb'");
    target.goldclassTb = finder.castView(view, R.id.goldclass_tb, "field 'goldclassTb'");
    view = finder.findRequiredView(source, R.id.goldclass_vp, "field 'goldclassVp'");
    target.goldclassVp = finder.castView(view, R.id.goldclass_vp, "field 'goldclassVp'");
  }

  @Override public void unbind(T target) {
    target.goldclassTb = null;
    target.goldclassVp = null;
  }
}
