/*
 * Connects MessageDetailActivity to its layout. bind finds the title text and the three message
 * text views by id and casts them into the activity's fields. It sends back-button taps to the
 * activity's onClick through a listener that drops rapid repeat clicks. unbind nulls the four
 * fields but leaves the click listener on the view.
 */
package com.rensanix.futvres.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensanix.futvres.R;

public class MessageDetailActivity$$ViewBinder<T extends com.rensanix.futvres.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id, so all four fields
    // are non-null once bind returns.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.message_detail_title, "field 'message_detail_title'");
    target.message_detail_title = finder.castView(view, R.id.message_detail_title, "field 'message_detail_title'");
    view = finder.findRequiredView(source, R.id.message_detail_time, "field 'message_detail_time'");
    target.message_detail_time = finder.castView(view, R.id.message_detail_time, "field 'message_detail_time'");
    view = finder.findRequiredView(source, R.id.message_detail_content, "field 'message_detail_content'");
    target.message_detail_content = finder.castView(view, R.id.message_detail_content, "field 'message_detail_content'");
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
    target.title_name = null;
    target.message_detail_title = null;
    target.message_detail_time = null;
    target.message_detail_content = null;
  }
}
