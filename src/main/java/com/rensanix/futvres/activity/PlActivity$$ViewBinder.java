/*
 * Wires PlActivity's views to its fields and its click handling. bind looks up each required view
 * in source by id, casts it to the field's type and stores it on the target. It also attaches
 * debounced listeners that forward clicks from the submit button, the load-failure text and the
 * back button to target.onClick. unbind clears only the fields and leaves the listeners on the
 * views.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class PlActivity$$ViewBinder<T extends PlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // target's layout, so every id listed in this method must exist there.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.pl_title, "field 'plTitle'");
    target.plTitle = finder.castView(view, R.id.pl_title, "field 'plTitle'");
    view = finder.findRequiredView(source, R.id.pl_content, "field 'plContent'");
    target.plContent = finder.castView(view, R.id.pl_content, "field 'plContent'");
    view = finder.findRequiredView(source, R.id.pl_time, "field 'plTime'");
    target.plTime = finder.castView(view, R.id.pl_time, "field 'plTime'");
    view = finder.findRequiredView(source, R.id.pl_recycler, "field 'plRecycler'");
    target.plRecycler = finder.castView(view, R.id.pl_recycler, "field 'plRecycler'");
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.main_pl_et, "field 'mainPlEt'");
    target.mainPlEt = finder.castView(view, R.id.main_pl_et, "field 'mainPlEt'");
    // This view both fills a field and gets a listener, which is why its description names the
    // field and the method. The same view reference is then used for setOnClickListener.
    view = finder.findRequiredView(source, R.id.main_pl_submit, "field 'mainPlSubmit' and method 'onClick'");
    target.mainPlSubmit = finder.castView(view, R.id.main_pl_submit, "field 'mainPlSubmit'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap on submit does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pl_refresh, "field 'plRefresh'");
    target.plRefresh = finder.castView(view, R.id.pl_refresh, "field 'plRefresh'");
    view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
    target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field and is looked up only to attach the click forwarder, so unbind
    // has nothing to clear for it.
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
    target.titleName = null;
    target.plTitle = null;
    target.plContent = null;
    target.plTime = null;
    target.plRecycler = null;
    target.allProgressLl = null;
    target.allLoadFailRl = null;
    target.mainPlEt = null;
    target.mainPlSubmit = null;
    target.plRefresh = null;
    target.all_load_fail = null;
  }
}
