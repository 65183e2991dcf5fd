/*
 * Attaches DRProductFragment's six TextView fields to the views with matching ids in the given
 * source, and unbind detaches them again. bind looks up each id with findRequiredView, then
 * castView converts the view to the field's type. The quoted field name is the description used in
 * the error if a lookup or cast fails. unbind sets the same six fields to null, so the fragment no
 * longer holds any of these views.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class DRProductFragment$$ViewBinder<T extends DRProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so every field is
    // non-null once bind completes.
    view = finder.findRequiredView(source, R.id.item_dr_product_clrq, "field 'itemDrProductClrq'");
    target.itemDrProductClrq = finder.castView(view, R.id.item_dr_product_clrq, "field 'itemDrProductClrq'");
    view = finder.findRequiredView(source, R.id.item_dr_product_cplx, "field 'itemDrProductCplx'");
    target.itemDrProductCplx = finder.castView(view, R.id.item_dr_product_cplx, "field 'itemDrProductCplx'");
    view = finder.findRequiredView(source, R.id.item_dr_product_yxzt, "field 'itemDrProductYxzt'");
    target.itemDrProductYxzt = finder.castView(view, R.id.item_dr_product_yxzt, "field 'itemDrProductYxzt'");
    view = finder.findRequiredView(source, R.id.item_dr_product_jjjl, "field 'itemDrProductJjjl'");
    target.itemDrProductJjjl = finder.castView(view, R.id.item_dr_product_jjjl, "field 'itemDrProductJjjl'");
    view = finder.findRequiredView(source, R.id.item_dr_product_qgje, "field 'itemDrProductQgje'");
    target.itemDrProductQgje = finder.castView(view, R.id.item_dr_product_qgje, "field 'itemDrProductQgje'");
    view = finder.findRequiredView(source, R.id.item_dr_product_gxrq, "field 'itemDrProductGxrq'");
    target.itemDrProductGxrq = finder.castView(view, R.id.item_dr_product_gxrq, "field 'itemDrProductGxrq'");
  }

  @Override public void unbind(T target) {
    target.itemDrProductClrq = null;
    target.itemDrProductCplx = null;
    target.itemDrProductYxzt = null;
    target.itemDrProductJjjl = null;
    target.itemDrProductQgje = null;
    target.itemDrProductGxrq = null;
  }
}
