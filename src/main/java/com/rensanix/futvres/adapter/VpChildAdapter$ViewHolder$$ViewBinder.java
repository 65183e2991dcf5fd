/*
 * Connects the five views of a VpChildAdapter row to the ViewHolder fields by resource id, through
 * ButterKnife.bind in the holder's constructor. unbind sets them back to null.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class VpChildAdapter$ViewHolder$$ViewBinder<T extends VpChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The comment_item layout must hold each id with a view of the field's type, including the
        // TextView used as comment_line. Otherwise findRequiredView or castView fails with a
        // message naming the field.
        target.commentItemImg = finder.castView(finder.findRequiredView(source, R.id.comment_item_img, "field 'commentItemImg'"), R.id.comment_item_img, "field 'commentItemImg'");
        target.commentItemTime = finder.castView(finder.findRequiredView(source, R.id.comment_item_time, "field 'commentItemTime'"), R.id.comment_item_time, "field 'commentItemTime'");
        target.commentLl = finder.castView(finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'"), R.id.comment_ll, "field 'commentLl'");
        target.commentItemTitle = finder.castView(finder.findRequiredView(source, R.id.comment_item_title, "field 'commentItemTitle'"), R.id.comment_item_title, "field 'commentItemTitle'");
        target.comment_line = finder.castView(finder.findRequiredView(source, R.id.comment_line, "field 'comment_line'"), R.id.comment_line, "field 'comment_line'");
    }

    @Override
    public void unbind(T target) {
        target.commentItemImg = null;
        target.commentItemTime = null;
        target.commentLl = null;
        target.commentItemTitle = null;
        target.comment_line = null;
    }
}
