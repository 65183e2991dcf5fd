package com.rensanix.futvres.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

/**
 * Binds the card image, title and clickable layout by id. Field names differ from the item_zt_card
 * ids they hold.
 */
public class ZtCardAdapter$MyViewHolder$$ViewBinder<T extends ZtCardAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is required. A missing id or a wrong widget type stops binding, with the field
        // named.
        target.slideItemImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.item_zt_card_img, "field 'slideItemImg'"), R.id.item_zt_card_img, "field 'slideItemImg'");
        target.slideItemTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.item_zt_card_title, "field 'slideItemTitle'"), R.id.item_zt_card_title, "field 'slideItemTitle'");
        target.slideItemLl = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.item_zt_card_ll, "field 'slideItemLl'"), R.id.item_zt_card_ll, "field 'slideItemLl'");
    }
    @Override
    public void unbind(T target) {
        // Clears all three references that bind set.
        target.slideItemImg = null;
        target.slideItemTitle = null;
        target.slideItemLl = null;
    }
}
