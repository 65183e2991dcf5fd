/*
 * Connects AboutActivity's two TextView fields and its back-button click to views looked up in a
 * source, and clears those fields on unbind. bind has to run after the layout is set, because each
 * findRequiredView call expects its id to be present. unbind drops only the two field references;
 * the listener stays on the back view.
 */
package com.rensanix.futvres.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class AboutActivity$$ViewBinder<T extends com.rensanix.futvres.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_name = null;
    target.version = null;
  }
}
