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
    // Both views are required, so a missing id throws here rather than showing up later as a null
    // field.
    view = finder.findRequiredView(source, R.id.find_tb, "field 'find_tb'");
    target.find_tb = finder.castView(view, R.id.find_tb, "field 'find_tb'");
    view = finder.findRequiredView(source, R.id.find_vp, "field 'find_vp'");
    target.find_vp = finder.castView(view, R.id.find_vp, "field 'find_vp'");
  }

  @Override public void unbind(T target) {
    // Both fields are cleared on unbind so the fragment keeps no reference to views from a
    // destroyed layout.
    target.find_tb = null;
    target.find_vp = null;
  }
}
