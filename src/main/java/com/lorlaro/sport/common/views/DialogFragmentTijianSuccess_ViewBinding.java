/*
 * Looks up tv_confirm, tv_cancel and tv_1 under source and stores them in a
 * DialogFragmentTijianSuccess; unbind nulls all three fields again.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentTijianSuccess_ViewBinding implements Unbinder {
  private DialogFragmentTijianSuccess target;

  public DialogFragmentTijianSuccess_ViewBinding(DialogFragmentTijianSuccess target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view is not
    // a TextView.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentTijianSuccess target = this.target;
    // A second unbind call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.tv_cancel = null;
    target.tv_1 = null;
  }
}
