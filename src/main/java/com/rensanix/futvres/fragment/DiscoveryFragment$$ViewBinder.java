/*
 * Connects DiscoveryFragment's title_back, title_name and webView fields to the views with
 * matching ids, and unbind clears all three. findRequiredView throws on a missing id and castView
 * fails on a view of the wrong type, so bind never leaves a field null.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rensanix.futvres.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.hq_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.hq_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.title_back = null;
    target.title_name = null;
    target.webView = null;
  }
}
