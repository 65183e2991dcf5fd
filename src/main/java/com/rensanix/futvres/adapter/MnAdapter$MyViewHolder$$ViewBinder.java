/*
 * Binds the name TextView, the nested RecyclerView and the show-all TextView of an MnAdapter row.
 * MnAdapter later stores its inner adapter in that RecyclerView's tag and toggles the third view's
 * visibility.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class MnAdapter$MyViewHolder$$ViewBinder<T extends MnAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemMnName = finder.castView(finder.findRequiredView(source, R.id.item_mn_name, "field 'itemMnName'"), R.id.item_mn_name, "field 'itemMnName'");
    target.itemMnRecycler = finder.castView(finder.findRequiredView(source, R.id.item_mn_recycler, "field 'itemMnRecycler'"), R.id.item_mn_recycler, "field 'itemMnRecycler'");
    target.item_mn_all = finder.castView(finder.findRequiredView(source, R.id.item_mn_all, "field 'item_mn_all'"), R.id.item_mn_all, "field 'item_mn_all'");
  }

  /**
   * Setting the fields to null drops the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.itemMnName = null;
    target.itemMnRecycler = null;
    target.item_mn_all = null;
  }
}
