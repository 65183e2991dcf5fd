/*
 * Binds KnowledgeFragment's page container and radio group, and sends clicks on the knowledge_qh,
 * knowledge_xs and knowledge_ds views to onViewClicked. Every lookup uses findRequiredView, so a
 * layout missing any of these IDs fails at bind time with the quoted description. unbind clears
 * the two fields only, and the three click listeners stay on their views.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class KnowledgeFragment$$ViewBinder<T extends KnowledgeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.knowledge_fr, "field 'knowledgeFr'");
    target.knowledgeFr = finder.castView(view, R.id.knowledge_fr, "field 'knowledgeFr'");
    view = finder.findRequiredView(source, R.id.knowledge_rg, "field 'knowledgeRg'");
    target.knowledgeRg = finder.castView(view, R.id.knowledge_rg, "field 'knowledgeRg'");
    view = finder.findRequiredView(source, R.id.knowledge_qh, "method 'onViewClicked'");
    // Debouncing is shared with every other DebouncingOnClickListener, so one accepted click
    // blocks clicks on the others until the main thread runs the posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.knowledge_xs, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.knowledge_ds, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.knowledgeFr = null;
    target.knowledgeRg = null;
  }
}
