/*
 * Connects the profile layout to a ProfileFragment. bind looks up each view by id in source and
 * stores three of them in the fragment's fields. It attaches a click listener to eleven views,
 * each forwarding to the single target.onClick, which then branches on the view id. unbind clears
 * only the three stored fields, and the listeners stay on their views.
 */
package com.rensanix.futvres.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class ProfileFragment$$ViewBinder<T extends com.rensanix.futvres.fragment.ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this description text when the id is absent from
    // the layout, so every id here must exist in the inflated view. The returned view is then both
    // cast into the field and given the listener.
    view = finder.findRequiredView(source, R.id.me_name, "field 'me_name' and method 'onClick'");
    target.me_name = finder.castView(view, R.id.me_name, "field 'me_name'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a fast double tap normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_touxiang, "field 'me_touxiang' and method 'onClick'");
    target.me_touxiang = finder.castView(view, R.id.me_touxiang, "field 'me_touxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // me_adv is only stored and gets no listener; loadUserInfo and logout set its text.
    view = finder.findRequiredView(source, R.id.me_adv, "field 'me_adv'");
    target.me_adv = finder.castView(view, R.id.me_adv, "field 'me_adv'");
    // From here on the views are looked up only to attach a listener and are kept in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.me_loginout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_check, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_kf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_sc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_qchc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.me_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops the fragment's references to the old views. The listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.me_name = null;
    target.me_touxiang = null;
    target.me_adv = null;
  }
}
