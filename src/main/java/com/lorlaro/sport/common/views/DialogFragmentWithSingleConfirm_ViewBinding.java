/*
 * Fills DialogFragmentWithSingleConfirm's title, message and confirm fields from the inflated
 * source view. Debounced clicks on the confirm view go to the fragment's click method. unbind
 * nulls the three fields and detaches the listener. It works once; a second call throws because
 * target is already null.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentWithSingleConfirm_ViewBinding implements Unbinder {
  private DialogFragmentWithSingleConfirm target;

  /**
   * Kept apart from the fragment's tv_confirm, so unbind can still reach the view after it clears
   * that field.
   */
  private View view_tv_confirm;

  public DialogFragmentWithSingleConfirm_ViewBinding(final DialogFragmentWithSingleConfirm target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // findRequiredView throws with this description if the layout lacks the id. A layout without
    // tv_confirm therefore fails when it is bound, not when it is clicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'click'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentWithSingleConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.tv_confirm = null;
    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
  }
}
