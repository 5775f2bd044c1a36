/*
 * Wires a DialogFragmentWithConfirm to its inflated layout. The constructor finds the title view,
 * the message view and the two button views in the source view and stores them in the fragment's
 * fields. Both buttons send their clicks to the fragment's click method. unbind undoes this: it
 * nulls the fields and detaches the listeners. It works once per binding, because a second call
 * finds target already null and throws.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentWithConfirm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as released.
   */
  private DialogFragmentWithConfirm target;

  /**
   * The left and right button views are kept here as well, so unbind can still remove their
   * listeners after it has cleared the fragment's own fields.
   */
  private View view_tv_left;
  private View view_tv_right;

  public DialogFragmentWithConfirm_ViewBinding(final DialogFragmentWithConfirm target, View source) {
    this.target = target;

    View view;
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view_tv_left = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view_tv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentWithConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.tv_message = null;
    target.tv_left = null;
    target.tv_right = null;
    view_tv_left.setOnClickListener(null);
    view_tv_left = null;
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
  }
}
