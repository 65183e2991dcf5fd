/*
 * Binds the title and time TextViews and the LinearLayout of an MViewHolder to views found by id,
 * and sets all three to null on unbind.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class MViewHolder$$ViewBinder<T extends MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts to the field's declared type, so a view of another class under this id fails
    // at bind time.
    target.detailItemTitle = finder.castView(finder.findRequiredView(source, R.id.detail_item_title, "field 'detailItemTitle'"), R.id.detail_item_title, "field 'detailItemTitle'");
    target.detailItemTime = finder.castView(finder.findRequiredView(source, R.id.detail_item_time, "field 'detailItemTime'"), R.id.detail_item_time, "field 'detailItemTime'");
    target.zt_detail_ll = finder.castView(finder.findRequiredView(source, R.id.zt_detail_ll, "field 'zt_detail_ll'"), R.id.zt_detail_ll, "field 'zt_detail_ll'");
  }

  @Override public void unbind(T target) {
    target.detailItemTitle = null;
    target.detailItemTime = null;
    target.zt_detail_ll = null;
  }
}
