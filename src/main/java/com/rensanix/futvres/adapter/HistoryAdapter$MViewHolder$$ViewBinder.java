/*
 * Sets and clears the single history-item text view of a HistoryAdapter row holder. bind throws
 * when the row layout lacks that id.
 */
package com.rensanix.futvres.adapter;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class HistoryAdapter$MViewHolder$$ViewBinder<T extends HistoryAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.historyItem = finder.castView(finder.findRequiredView(source, R.id.history_item, "field 'historyItem'"), R.id.history_item, "field 'historyItem'");
  }

  @Override public void unbind(T target) {
    target.historyItem = null;
  }
}
