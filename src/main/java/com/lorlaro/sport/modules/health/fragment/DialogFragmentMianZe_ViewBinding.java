/*
 * Binds the cancel text view and the ConstraintHeightListView of DialogFragmentMianZe by resource
 * id, failing if either is missing or of another type. unbind nulls both fields and throws if it
 * is called twice.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ConstraintHeightListView;

public class DialogFragmentMianZe_ViewBinding implements Unbinder {
  private DialogFragmentMianZe target;

  public DialogFragmentMianZe_ViewBinding(DialogFragmentMianZe target, View source) {
    this.target = target;

    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ConstraintHeightListView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentMianZe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.tv_cancle = null;
    target.listview = null;
  }
}
