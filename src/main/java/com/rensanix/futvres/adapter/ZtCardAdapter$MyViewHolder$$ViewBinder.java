/*
 * Called through ButterKnife.bind in the MyViewHolder constructor, with the card row as the
 * source. Each of the three ids must exist with the right view type, or binding fails with a
 * message naming the field. unbind returns the fields to null.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

/**
 * Binds the card image, title and clickable layout by id.
 */
public class ZtCardAdapter$MyViewHolder$$ViewBinder<T extends ZtCardAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.cardImg = finder.castView(finder.findRequiredView(source, R.id.item_zt_card_img, "field 'cardImg'"), R.id.item_zt_card_img, "field 'cardImg'");
        target.cardTitle = finder.castView(finder.findRequiredView(source, R.id.item_zt_card_title, "field 'cardTitle'"), R.id.item_zt_card_title, "field 'cardTitle'");
        target.cardLayout = finder.castView(finder.findRequiredView(source, R.id.item_zt_card_ll, "field 'cardLayout'"), R.id.item_zt_card_ll, "field 'cardLayout'");
    }
    @Override
    public void unbind(T target) {
        target.cardImg = null;
        target.cardTitle = null;
        target.cardLayout = null;
    }
}
