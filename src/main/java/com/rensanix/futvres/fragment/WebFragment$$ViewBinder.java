/*
 * ButterKnife binder for WebFragment. bind looks up the required view web_webview in the given
 * source, casts it and stores it in the target's field, and unbind sets that field back to null.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tencent.smtt.sdk.WebView;
import com.rensanix.futvres.R;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.web_webview, "field 'web_webview'");
    target.web_webview = finder.castView(view, R.id.web_webview, "field 'web_webview'");
  }

  @Override public void unbind(T target) {
    target.web_webview = null;
  }
}
