/*
 * Connects the views of one SilverZtDetailAdapter row to its holder fields by resource id, and
 * later releases them. When the ZtDetailViewHolder constructor calls ButterKnife.bind, bind runs
 * with the inflated row as the source. unbind sets the same five fields back to null.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class SilverZtDetailAdapter$ZtDetailViewHolder$$ViewBinder<T extends SilverZtDetailAdapter.ZtDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Each id must be present in the row and must match the field's view type. Otherwise
        // findRequiredView or castView fails with a message naming the field, so a layout edit
        // that drops one of these ids breaks binding.
        target.commentItemImg = finder.castView(finder.findRequiredView(source, R.id.comment_item_img, "field 'commentItemImg'"), R.id.comment_item_img, "field 'commentItemImg'");
        target.commentItemTitle = finder.castView(finder.findRequiredView(source, R.id.comment_item_title, "field 'commentItemTitle'"), R.id.comment_item_title, "field 'commentItemTitle'");
        target.commentItemContent = finder.castView(finder.findRequiredView(source, R.id.comment_item_content, "field 'commentItemContent'"), R.id.comment_item_content, "field 'commentItemContent'");
        target.commentItemTime = finder.castView(finder.findRequiredView(source, R.id.comment_item_time, "field 'commentItemTime'"), R.id.comment_item_time, "field 'commentItemTime'");
        target.commentLl = finder.castView(finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'"), R.id.comment_ll, "field 'commentLl'");
    }

    @Override
    public void unbind(T target) {

        target.commentItemImg = null;
        target.commentItemTitle = null;
        target.commentItemContent = null;
        target.commentItemTime = null;
        target.commentLl = null;
    }
}
