/*
 * Binds the gzName, gzTime and gzGz TextViews of a PlazaAttentionAdapter row. The adapter writes
 * the user and time into the first two and attaches a click listener to gzGz that removes the
 * item.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class PlazaAttentionAdapter$MViewHolder$$ViewBinder<T extends PlazaAttentionAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.gzName = finder.castView(finder.findRequiredView(source, R.id.gz_name, "field 'gzName'"), R.id.gz_name, "field 'gzName'");
    target.gzTime = finder.castView(finder.findRequiredView(source, R.id.gz_time, "field 'gzTime'"), R.id.gz_time, "field 'gzTime'");
    target.gzGz = finder.castView(finder.findRequiredView(source, R.id.gz_gz, "field 'gzGz'"), R.id.gz_gz, "field 'gzGz'");
  }

  /**
   * Setting the fields to null only drops the holder's references; the views stay in the row
   * layout.
   */
  @Override public void unbind(T target) {
    target.gzName = null;
    target.gzTime = null;
    target.gzGz = null;
  }
}
