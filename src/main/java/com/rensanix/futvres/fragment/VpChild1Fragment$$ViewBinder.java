/*
 * Binds the five views of VpChild1Fragment's layout to its fields and clears them on unbind. Each
 * lookup fails with the quoted description if the id is missing from source, and castView casts
 * the view to the field's declared type. No click handlers are set here; the fragment installs its
 * own listeners.
 */
package com.rensanix.futvres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensanix.futvres.R;

public class VpChild1Fragment$$ViewBinder<T extends VpChild1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The layout ids carry a 1 suffix, while the description strings name the fields.
    view = finder.findRequiredView(source, R.id.vpchild_refresh1, "field 'vpchild_refresh'");
    target.vpchild_refresh = finder.castView(view, R.id.vpchild_refresh1, "field 'vpchild_refresh'");
    view = finder.findRequiredView(source, R.id.stickyContentView1, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView1, "field 'stickyContentView'");
    view = finder.findRequiredView(source, R.id.vp1_tv, "field 'vp1_tv'");
    target.vp1_tv = finder.castView(view, R.id.vp1_tv, "field 'vp1_tv'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
    view = finder.findRequiredView(source, R.id.search_title, "field 'search_title'");
    target.search_title = finder.castView(view, R.id.search_title, "field 'search_title'");
  }

  @Override
  public void unbind(T target) {
    target.vpchild_refresh = null;
    target.stickyContentView = null;
    target.vp1_tv = null;
    target.all_progress = null;
    target.search_title = null;
  }
}
