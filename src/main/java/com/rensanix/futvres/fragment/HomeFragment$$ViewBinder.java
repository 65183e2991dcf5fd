/*
 * Binds HomeFragment's eight view fields to its layout and gives three views one click handler;
 * two of those three are also stored as fields. Every click passes the clicked view to
 * onViewClicked(View), and unbind clears the eight fields.
 */
package com.rensanix.futvres.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with an error naming the field, and castView checks the view
    // against the field's declared type in the same way.
    view = finder.findRequiredView(source, R.id.kx_content, "field 'kxContent'");
    target.kxContent = finder.castView(view, R.id.kx_content, "field 'kxContent'");
    view = finder.findRequiredView(source, R.id.find2_cjzt_progress, "field 'find2CjztProgress'");
    target.find2CjztProgress = finder.castView(view, R.id.find2_cjzt_progress, "field 'find2CjztProgress'");
    view = finder.findRequiredView(source, R.id.find2_cjzt_recycler, "field 'find2CjztRecycler'");
    target.find2CjztRecycler = finder.castView(view, R.id.find2_cjzt_recycler, "field 'find2CjztRecycler'");
    // This id is both a field and a click target, so the one lookup feeds both the cast and the
    // listener, and the description names both uses.
    view = finder.findRequiredView(source, R.id.find2_cjzt_load_fail, "field 'find2CjztLoadFail' and method 'onViewClicked'");
    target.find2CjztLoadFail = finder.castView(view, R.id.find2_cjzt_load_fail, "field 'find2CjztLoadFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find2_cjzl_progress, "field 'find2CjzlProgress'");
    target.find2CjzlProgress = finder.castView(view, R.id.find2_cjzl_progress, "field 'find2CjzlProgress'");
    view = finder.findRequiredView(source, R.id.find2_cjzl_recycler, "field 'find2CjzlRecycler'");
    target.find2CjzlRecycler = finder.castView(view, R.id.find2_cjzl_recycler, "field 'find2CjzlRecycler'");
    // The columns retry view has the same dual use; onViewClicked tells it apart from the cards
    // retry view only by id.
    view = finder.findRequiredView(source, R.id.find2_cjzl_load_fail, "field 'find2CjzlLoadFail' and method 'onViewClicked'");
    target.find2CjzlLoadFail = finder.castView(view, R.id.find2_cjzl_load_fail, "field 'find2CjzlLoadFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find2_refresh, "field 'find2_refresh'");
    target.find2_refresh = finder.castView(view, R.id.find2_refresh, "field 'find2_refresh'");
    // The cards "more" view is a click target only, not a field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.find2_cjzt_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing these drops the fragment's references to the views; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.kxContent = null;
    target.find2CjztProgress = null;
    target.find2CjztRecycler = null;
    target.find2CjztLoadFail = null;
    target.find2CjzlProgress = null;
    target.find2CjzlRecycler = null;
    target.find2CjzlLoadFail = null;
    target.find2_refresh = null;
  }
}
