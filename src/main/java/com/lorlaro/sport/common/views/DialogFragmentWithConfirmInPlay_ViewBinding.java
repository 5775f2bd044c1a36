/*
 * Connects a DialogFragmentWithConfirmInPlay to its layout. Only tv_left and tv_right are looked
 * up, and clicks on both go to the fragment's click method. unbind clears both fields and detaches
 * the listeners.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentWithConfirmInPlay_ViewBinding implements Unbinder {
  private DialogFragmentWithConfirmInPlay target;

  /**
   * Held so that unbind can remove the listeners from the same two views.
   */
  private View tvLeftView;
  private View tvRightView;

  public DialogFragmentWithConfirmInPlay_ViewBinding(
      final DialogFragmentWithConfirmInPlay target, View source) {
    this.target = target;

    View view;
    // Throws an exception with this description when tv_left is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debounced listener drops a click that arrives before the main thread re-enables it, so a
    // quick double tap calls click once.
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
  }

  @Override
  public void unbind() {
    DialogFragmentWithConfirmInPlay target = this.target;
    // A second unbind call fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
