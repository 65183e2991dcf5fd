/*
 * Binds the title and the three password fields of ChangePwdActivity and sends clicks from
 * title_back and change_btn to onViewClicked, which tells them apart by id. Every id must exist in
 * the layout. The two clickable views have no fields, so unbind clears only the four field
 * references and leaves the listeners in place.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class ChangePwdActivity$$ViewBinder<T extends com.rensanix.futvres.activity.ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.change_pwd, "field 'changePwd'");
    target.changePwd = finder.castView(view, R.id.change_pwd, "field 'changePwd'");
    view = finder.findRequiredView(source, R.id.change_confirm_pwd, "field 'changeConfirmPwd'");
    target.changeConfirmPwd = finder.castView(view, R.id.change_confirm_pwd, "field 'changeConfirmPwd'");
    view = finder.findRequiredView(source, R.id.change_old_pwd, "field 'change_old_pwd'");
    target.change_old_pwd = finder.castView(view, R.id.change_old_pwd, "field 'change_old_pwd'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // The tapped view is passed through unchanged so onViewClicked can switch on getId(). The
    // debouncing base filters repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.change_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.changePwd = null;
    target.changeConfirmPwd = null;
    target.change_old_pwd = null;
  }
}
