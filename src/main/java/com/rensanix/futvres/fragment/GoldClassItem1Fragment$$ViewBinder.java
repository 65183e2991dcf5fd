/*
 * Binds GoldClassItem1Fragment's RecyclerView field to goldclass_item1_recycler and clears it in
 * unbind. bind throws if the id is missing or the view is not a RecyclerView.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class GoldClassItem1Fragment$$ViewBinder<T extends GoldClassItem1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goldclass_item1_recycler, "field 'goldclassItem1Recycler'");
    target.goldclassItem1Recycler = finder.castView(view, R.id.goldclass_item1_recycler, "field 'goldclassItem1Recycler'");
  }

  @Override public void unbind(T target) {
    target.goldclassItem1Recycler = null;
  }
}
