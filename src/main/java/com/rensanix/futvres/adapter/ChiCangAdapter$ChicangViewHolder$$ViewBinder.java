/*
 * Fills the five view fields of a ChicangViewHolder from its item view through the ButterKnife
 * finder, which fails when an id is missing from the layout, and nulls them on unbind. No click
 * listeners are set here; the adapter attaches the sell click itself.
 */
package com.rensanix.futvres.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class ChiCangAdapter$ChicangViewHolder$$ViewBinder<T extends ChiCangAdapter.ChicangViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chicang_name, "field 'tvChicangName'");
    target.tvChicangName = finder.castView(view, R.id.tv_chicang_name, "field 'tvChicangName'");
    view = finder.findRequiredView(source, R.id.tv_chicang_code, "field 'tvChicangCode'");
    target.tvChicangCode = finder.castView(view, R.id.tv_chicang_code, "field 'tvChicangCode'");
    view = finder.findRequiredView(source, R.id.tv_mairu, "field 'tvMairu'");
    target.tvMairu = finder.castView(view, R.id.tv_mairu, "field 'tvMairu'");
    view = finder.findRequiredView(source, R.id.tv_mairu_num, "field 'tvMairuNum'");
    target.tvMairuNum = finder.castView(view, R.id.tv_mairu_num, "field 'tvMairuNum'");
    // castView casts to the declared field type, so the view with id bt_chicang must be a TextView
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.bt_chicang, "field 'btChicang'");
    target.btChicang = finder.castView(view, R.id.bt_chicang, "field 'btChicang'");
  }

  @Override
  public void unbind(T target) {
    target.tvChicangName = null;
    target.tvChicangCode = null;
    target.tvMairu = null;
    target.tvMairuNum = null;
    target.btChicang = null;
  }
}
