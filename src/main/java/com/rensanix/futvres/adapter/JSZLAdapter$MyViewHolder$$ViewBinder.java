/*
 * Fills the image, title, content, container and time views of a JSZLAdapter row holder by id, and
 * clears all five on unbind. bind throws if any id is missing from source and names the field in
 * the message. castView casts each view to the field's type, so the comment_item layout must carry
 * all five ids.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class JSZLAdapter$MyViewHolder$$ViewBinder<T extends JSZLAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.commentItemImg = finder.castView(finder.findRequiredView(source, R.id.comment_item_img, "field 'commentItemImg'"), R.id.comment_item_img, "field 'commentItemImg'");
    target.commentItemTitle = finder.castView(finder.findRequiredView(source, R.id.comment_item_title, "field 'commentItemTitle'"), R.id.comment_item_title, "field 'commentItemTitle'");
    target.commentItemContent = finder.castView(finder.findRequiredView(source, R.id.comment_item_content, "field 'commentItemContent'"), R.id.comment_item_content, "field 'commentItemContent'");
    target.commentLl = finder.castView(finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'"), R.id.comment_ll, "field 'commentLl'");
    target.comment_item_time = finder.castView(finder.findRequiredView(source, R.id.comment_item_time, "field 'comment_item_time'"), R.id.comment_item_time, "field 'comment_item_time'");
  }

  /**
   * Each field is nulled so that the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.commentItemImg = null;
    target.commentItemTitle = null;
    target.commentItemContent = null;
    target.commentLl = null;
    target.comment_item_time = null;
  }
}
