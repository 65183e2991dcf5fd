/*
 * ButterKnife binder for YhFragment. bind looks up the tab bar find_tb and the pager find_vp as
 * required views and stores them in the target, and unbind sets both fields to null.
 */
package com.rensanix.futvres.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensanix.futvres.R;

public class YhFragment$$ViewBinder<T extends YhFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both ids are looked up as required, so the inflated layout must contain find_tb and find_vp,
    // or binding fails.
    view = finder.findRequiredView(source, R.id.find_tb, "field 'find_tb'");
    target.find_tb = finder.castView(view, R.id.find_tb, "field 'find_tb'");
    view = finder.findRequiredView(source, R.id.find_vp, "field 'find_vp'");
    target.find_vp = finder.castView(view, R.id.find_vp, "field 'find_vp'");
  }

  @Override public void unbind(T target) {
    target.find_tb = null;
    target.find_vp = null;
  }
}
