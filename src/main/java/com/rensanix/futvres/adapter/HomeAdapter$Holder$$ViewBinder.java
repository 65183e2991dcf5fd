/*
 * Fills the title, time, extra-info text views and the clickable container of a HomeAdapter row
 * holder by id, and clears all four on unbind. A missing id makes bind throw, with the quoted
 * field name in the message. castView casts each view to the field's declared type.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class HomeAdapter$Holder$$ViewBinder<T extends HomeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.homeAllItemTitle = finder.castView(finder.findRequiredView(source, R.id.home_all_item_title, "field 'homeAllItemTitle'"), R.id.home_all_item_title, "field 'homeAllItemTitle'");
    target.homeAllItemTime = finder.castView(finder.findRequiredView(source, R.id.home_all_item_time, "field 'homeAllItemTime'"), R.id.home_all_item_time, "field 'homeAllItemTime'");
    target.homeAllItemOther = finder.castView(finder.findRequiredView(source, R.id.home_all_item_other, "field 'homeAllItemOther'"), R.id.home_all_item_other, "field 'homeAllItemOther'");
    target.homeAllItemLl = finder.castView(finder.findRequiredView(source, R.id.home_all_item_ll, "field 'homeAllItemLl'"), R.id.home_all_item_ll, "field 'homeAllItemLl'");
  }

  /**
   * All four fields stay null afterwards until bind runs again.
   */
  @Override public void unbind(T target) {
    target.homeAllItemTitle = null;
    target.homeAllItemTime = null;
    target.homeAllItemOther = null;
    target.homeAllItemLl = null;
  }
}
