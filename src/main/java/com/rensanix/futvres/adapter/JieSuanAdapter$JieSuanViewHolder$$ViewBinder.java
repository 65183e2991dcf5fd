/*
 * Fills the five TextView fields of a JieSuanAdapter row holder from its inflated view, and clears
 * them again on unbind. bind runs once per holder, when the holder's constructor calls
 * ButterKnife.bind. After unbind every field is null, so the holder must not touch its views
 * afterwards.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class JieSuanAdapter$JieSuanViewHolder$$ViewBinder<T extends JieSuanAdapter.JieSuanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws if the id is absent from the layout, and the quoted text names the field
    // in that error.
    target.tvChicangName = finder.castView(finder.findRequiredView(source, R.id.tv_chicang_name, "field 'tvChicangName'"), R.id.tv_chicang_name, "field 'tvChicangName'");
    target.tvChicangCode = finder.castView(finder.findRequiredView(source, R.id.tv_chicang_code, "field 'tvChicangCode'"), R.id.tv_chicang_code, "field 'tvChicangCode'");
    target.tvMairu = finder.castView(finder.findRequiredView(source, R.id.tv_mairu, "field 'tvMairu'"), R.id.tv_mairu, "field 'tvMairu'");
    target.tvMaichu = finder.castView(finder.findRequiredView(source, R.id.tv_maichu, "field 'tvMaichu'"), R.id.tv_maichu, "field 'tvMaichu'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.tvChicangName = null;
    target.tvChicangCode = null;
    target.tvMairu = null;
    target.tvMaichu = null;
    target.tvPrice = null;
  }
}
