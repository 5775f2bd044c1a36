/*
 * Looks up tv_confirm and tv_message under source and stores them in a DialogFragmentSignSuccess;
 * unbind nulls both fields again.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentSignSuccess_ViewBinding implements Unbinder {
  private DialogFragmentSignSuccess target;

  public DialogFragmentSignSuccess_ViewBinding(DialogFragmentSignSuccess target, View source) {
    this.target = target;

    // Throws an exception naming this field if the layout lacks the id or the view is not a
    // TextView.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentSignSuccess target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.tv_message = null;
  }
}
