/*
 * Connects a DialogFragmentStopCustom to its layout. tv_left, tv_right and tv_message go into the
 * fragment's fields, and clicks on the two buttons go to its click method. unbind clears the
 * fields and the listeners.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentStopCustom_ViewBinding implements Unbinder {
  private DialogFragmentStopCustom target;

  /**
   * Kept so that unbind can detach the listeners from the same views it attached them to.
   */
  private View tvLeftView;
  private View tvRightView;

  public DialogFragmentStopCustom_ViewBinding(final DialogFragmentStopCustom target, View source) {
    this.target = target;

    View view;
    // Throws an exception with this description when tv_left is absent, so a layout change shows
    // up as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debounced listener ignores a second click arriving before the main thread re-enables it,
    // so click runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentStopCustom target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.tv_message = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
