/*
 * Connects PlazaActivity's fields to the views in its layout and forwards clicks to its onClick.
 * bind looks up five required views by id, casts them and stores them. It then attaches debounced
 * listeners to the load-failure text, the post button and the back button, none of which has a
 * field. unbind clears only the five fields; the listeners stay on the views.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class PlazaActivity$$ViewBinder<T extends PlazaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.find_recycler, "field 'findRecycler'");
    target.findRecycler = finder.castView(view, R.id.find_recycler, "field 'findRecycler'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.find_refresh, "field 'find_refresh'");
    target.find_refresh = finder.castView(view, R.id.find_refresh, "field 'find_refresh'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // Here all_load_fail is wired only for clicks, because PlazaActivity never changes its text or
    // clickability.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If the layout lacks the lt_fb id, bind fails, even though no field refers to that view.
    view = finder.findRequiredView(source, R.id.lt_fb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.allProgressLl = null;
    target.findRecycler = null;
    target.allLoadFailRl = null;
    target.find_refresh = null;
    target.titleName = null;
  }
}
