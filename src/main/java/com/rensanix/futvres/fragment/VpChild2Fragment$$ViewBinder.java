/*
 * Binds VpChild2Fragment's recycler and its two add buttons, and clears the three fields on
 * unbind. Clicks on both buttons go through a debouncing listener to onViewClicked.
 */
package com.rensanix.futvres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class VpChild2Fragment$$ViewBinder<T extends VpChild2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zx_recycler, "field 'zxRecycler'");
    target.zxRecycler = finder.castView(view, R.id.zx_recycler, "field 'zxRecycler'");
    // Each button is both stored in a field and given the click handler, so onViewClicked tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.zx_havadata_tjzx, "field 'zxHavadataTjzx' and method 'onViewClicked'");
    target.zxHavadataTjzx = finder.castView(view, R.id.zx_havadata_tjzx, "field 'zxHavadataTjzx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // findRequiredView fails with this description if the id is not in source.
    view = finder.findRequiredView(source, R.id.zx_nodata_tjzx, "field 'zxNodataTjzx' and method 'onViewClicked'");
    target.zxNodataTjzx = finder.castView(view, R.id.zx_nodata_tjzx, "field 'zxNodataTjzx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.zxRecycler = null;
    target.zxHavadataTjzx = null;
    target.zxNodataTjzx = null;
  }
}
