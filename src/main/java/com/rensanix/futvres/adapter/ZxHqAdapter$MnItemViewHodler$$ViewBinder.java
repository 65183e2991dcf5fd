/*
 * Binds and clears the six view fields of ZxHqAdapter.MnItemViewHodler for ButterKnife, matching
 * its @Bind ids. bind looks up each id in the row with findRequiredView, which fails when the view
 * is missing and names the field in its message; castView then converts the view to the field's
 * type. unbind sets all six fields back to null, so the holder keeps no views.
 */
package com.rensanix.futvres.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class ZxHqAdapter$MnItemViewHodler$$ViewBinder<T extends ZxHqAdapter.MnItemViewHodler> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_mn_name, "field 'itemMnName'");
        target.itemMnName = finder.castView(view, R.id.item_mn_name, "field 'itemMnName'");
        view = finder.findRequiredView(source, R.id.item_mn_xj, "field 'itemMnXj'");
        target.itemMnXj = finder.castView(view, R.id.item_mn_xj, "field 'itemMnXj'");
        view = finder.findRequiredView(source, R.id.item_mn_zdf, "field 'itemMnZdf'");
        target.itemMnZdf = finder.castView(view, R.id.item_mn_zdf, "field 'itemMnZdf'");
        view = finder.findRequiredView(source, R.id.item_mn_ll, "field 'mn_item_ll'");
        target.mn_item_ll = finder.castView(view, R.id.item_mn_ll, "field 'mn_item_ll'");
        view = finder.findRequiredView(source, R.id.item_mn_code, "field 'item_mn_code'");
        target.item_mn_code = finder.castView(view, R.id.item_mn_code, "field 'item_mn_code'");
        // The id item_mn_cz fills the field item_mn_zxcz, the add/remove button.
        view = finder.findRequiredView(source, R.id.item_mn_cz, "field 'item_mn_zxcz'");
        target.item_mn_zxcz = finder.castView(view, R.id.item_mn_cz, "field 'item_mn_zxcz'");
    }

    @Override
    public void unbind(T target) {
        target.itemMnName = null;
        target.itemMnXj = null;
        target.itemMnZdf = null;
        target.mn_item_ll = null;
        target.item_mn_code = null;
        target.item_mn_zxcz = null;
    }
}
