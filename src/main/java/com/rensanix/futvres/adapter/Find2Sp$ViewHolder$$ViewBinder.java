/*
 * Fills the six view fields of a Find2Sp row holder from its inflated layout and clears them again
 * on unbind. The ButterKnife.bind call in the holder's constructor drives bind, which looks up
 * each view by its id in source.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class Find2Sp$ViewHolder$$ViewBinder<T extends Find2Sp.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from source and names the field by the quoted string.
   * castView then casts the found view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.find2SpImg = finder.castView(finder.findRequiredView(source, R.id.find2_sp_img, "field 'find2SpImg'"), R.id.find2_sp_img, "field 'find2SpImg'");
    target.find2SpName = finder.castView(finder.findRequiredView(source, R.id.find2_sp_name, "field 'find2SpName'"), R.id.find2_sp_name, "field 'find2SpName'");
    target.find2SpScIcon = finder.castView(finder.findRequiredView(source, R.id.find2_sp_sc_icon, "field 'find2SpScIcon'"), R.id.find2_sp_sc_icon, "field 'find2SpScIcon'");
    target.find2SpScTv = finder.castView(finder.findRequiredView(source, R.id.find2_sp_sc_tv, "field 'find2SpScTv'"), R.id.find2_sp_sc_tv, "field 'find2SpScTv'");
    target.find2SpScLl = finder.castView(finder.findRequiredView(source, R.id.find2_sp_sc_ll, "field 'find2SpScLl'"), R.id.find2_sp_sc_ll, "field 'find2SpScLl'");
    target.find2SpItemLl = finder.castView(finder.findRequiredView(source, R.id.find2_sp_item_ll, "field 'find2SpItemLl'"), R.id.find2_sp_item_ll, "field 'find2SpItemLl'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.find2SpImg = null;
    target.find2SpName = null;
    target.find2SpScIcon = null;
    target.find2SpScTv = null;
    target.find2SpScLl = null;
    target.find2SpItemLl = null;
  }
}
