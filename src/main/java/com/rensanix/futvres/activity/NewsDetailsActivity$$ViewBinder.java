/*
 * Binds NewsDetailsActivity's title, body text, failure panel, collect control and article title
 * from the inflated views into its fields. Taps on the collect control, the back control and the
 * retry button all go to the one onClick, which tells them apart by view id. unbind clears the
 * five fields.
 */
package com.rensanix.futvres.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class NewsDetailsActivity$$ViewBinder<T extends NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.news_details_tv, "field 'news_details_tv'");
    target.news_details_tv = finder.castView(view, R.id.news_details_tv, "field 'news_details_tv'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    // The collect control is both a field and a click target, so the same found view is cast for
    // the field and then given the listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView fails with the quoted description when an id is missing, so the layout must
    // hold every id bound here.
    view = finder.findRequiredView(source, R.id.news_detail_title, "field 'news_detail_title'");
    target.news_detail_title = finder.castView(view, R.id.news_detail_title, "field 'news_detail_title'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The retry button has no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Click listeners stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.news_details_tv = null;
    target.load_fail_ll = null;
    target.titleRight = null;
    target.news_detail_title = null;
  }
}
