/*
 * Connects a DialogFragmentReCustom to its inflated layout. The constructor finds tv_left,
 * tv_right and tv_message under source, stores them in the fragment's fields, and sends clicks on
 * the two side buttons to the fragment's click method. unbind undoes all of this.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentReCustom_ViewBinding implements Unbinder {
  private DialogFragmentReCustom target;

  /**
   * Held only so that unbind can remove the click listeners from the two button views.
   */
  private View tvLeftView;
  private View tvRightView;

  public DialogFragmentReCustom_ViewBinding(final DialogFragmentReCustom target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the layout has no view
    // with this id, so a layout change fails at binding time.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches click once.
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
    DialogFragmentReCustom target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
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
