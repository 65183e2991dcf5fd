/*
 * Assigns the six views of an MnItemAdapter row: the name, code, current price and change texts,
 * the clickable row layout and the action text. MnItemAdapter shows or hides the action text
 * according to its mode, and starts CaoPanActivity when the row layout is clicked.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class MnItemAdapter$MnItemViewHodler$$ViewBinder<T extends MnItemAdapter.MnItemViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemMnName = finder.castView(finder.findRequiredView(source, R.id.item_mn_name, "field 'itemMnName'"), R.id.item_mn_name, "field 'itemMnName'");
    target.itemMnXj = finder.castView(finder.findRequiredView(source, R.id.item_mn_xj, "field 'itemMnXj'"), R.id.item_mn_xj, "field 'itemMnXj'");
    target.itemMnZdf = finder.castView(finder.findRequiredView(source, R.id.item_mn_zdf, "field 'itemMnZdf'"), R.id.item_mn_zdf, "field 'itemMnZdf'");
    // The field is named mn_item_ll but the layout id is item_mn_ll; the error text uses the field
    // name, while the lookup uses the id.
    target.mn_item_ll = finder.castView(finder.findRequiredView(source, R.id.item_mn_ll, "field 'mn_item_ll'"), R.id.item_mn_ll, "field 'mn_item_ll'");
    target.item_mn_code = finder.castView(finder.findRequiredView(source, R.id.item_mn_code, "field 'item_mn_code'"), R.id.item_mn_code, "field 'item_mn_code'");
    target.item_mn_zxcz = finder.castView(finder.findRequiredView(source, R.id.item_mn_zxcz, "field 'item_mn_zxcz'"), R.id.item_mn_zxcz, "field 'item_mn_zxcz'");
  }

  @Override public void unbind(T target) {
    target.itemMnName = null;
    target.itemMnXj = null;
    target.itemMnZdf = null;
    target.mn_item_ll = null;
    target.item_mn_code = null;
    target.item_mn_zxcz = null;
  }
}
