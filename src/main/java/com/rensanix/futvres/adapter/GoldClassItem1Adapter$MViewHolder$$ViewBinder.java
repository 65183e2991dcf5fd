/*
 * Fills the line-color strip, title and tag-flow fields of a GoldClassItem1Adapter row holder by
 * id, throwing if a required view is absent, and nulls the same three fields on unbind.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class GoldClassItem1Adapter$MViewHolder$$ViewBinder<T extends GoldClassItem1Adapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.lineColor = finder.castView(finder.findRequiredView(source, R.id.line_color, "field 'lineColor'"), R.id.line_color, "field 'lineColor'");
    target.itemTitle = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.find2Tb = finder.castView(finder.findRequiredView(source, R.id.find2_tb, "field 'find2Tb'"), R.id.find2_tb, "field 'find2Tb'");
  }

  /**
   * After unbinding, the holder has no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.lineColor = null;
    target.itemTitle = null;
    target.find2Tb = null;
  }
}
