/*
 * Binds the splash layout's start_tv view into startActivity through the ButterKnife finder,
 * failing when the view is missing, and clears that field again on unbind.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class startActivity$$ViewBinder<T extends startActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_tv, "field 'start_tv'");
    target.start_tv = finder.castView(view, R.id.start_tv, "field 'start_tv'");
  }

  @Override
  public void unbind(T target) {
    target.start_tv = null;
  }
}
