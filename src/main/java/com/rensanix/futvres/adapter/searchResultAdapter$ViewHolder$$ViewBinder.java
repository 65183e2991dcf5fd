/*
 * Fills the four @Bind fields of searchResultAdapter.ViewHolder from the row view when ButterKnife
 * binds the holder, and clears them on unbind. findRequiredView fails with the quoted field
 * description when an id is missing, and castView converts each found view to its field's type.
 */
package com.rensanix.futvres.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class searchResultAdapter$ViewHolder$$ViewBinder<T extends searchResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup before it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.comment_item_title, "field 'commentItemTitle'");
    target.commentItemTitle = finder.castView(view, R.id.comment_item_title, "field 'commentItemTitle'");
    view = finder.findRequiredView(source, R.id.comment_item_content, "field 'commentItemContent'");
    target.commentItemContent = finder.castView(view, R.id.comment_item_content, "field 'commentItemContent'");
    view = finder.findRequiredView(source, R.id.comment_item_time, "field 'commentItemTime'");
    target.commentItemTime = finder.castView(view, R.id.comment_item_time, "field 'commentItemTime'");
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
    target.commentLl = finder.castView(view, R.id.comment_ll, "field 'commentLl'");
  }

  /**
   * Clearing the fields means the holder no longer keeps references to the row's views after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.commentItemTitle = null;
    target.commentItemContent = null;
    target.commentItemTime = null;
    target.commentLl = null;
  }
}
