/*
 * Wires MessageActivity's views. bind finds the refresh layout and the title text by id and stores
 * them in the activity's fields, and it sends taps on the back and load-fail buttons to the
 * activity's onClick. unbind clears those two fields. ButterKnife.bind on the activity runs bind.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class MessageActivity$$ViewBinder<T extends com.rensanix.futvres.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id breaks binding at once.
    view = finder.findRequiredView(source, R.id.message_refresh, "field 'message_refresh'");
    target.message_refresh = finder.castView(view, R.id.message_refresh, "field 'message_refresh'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.message_refresh = null;
    target.title_name = null;
  }
}
