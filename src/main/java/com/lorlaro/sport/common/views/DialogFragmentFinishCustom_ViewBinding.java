/*
 * Connects DialogFragmentFinishCustom to its inflated layout through ButterKnife. The constructor
 * finds each required view under source, assigns it to the matching field, and routes clicks on
 * tv_left and tv_right to target.click. unbind reverses this once, clearing the fields and both
 * click listeners.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentFinishCustom_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private DialogFragmentFinishCustom target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View view2131298313;

  private View view2131298480;

  public DialogFragmentFinishCustom_ViewBinding(final DialogFragmentFinishCustom target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view2131298313 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next main-thread pass.
    // This helps keep a double tap from starting two screenshot tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentFinishCustom target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.ll_1 = null;
    target.tv_time = null;
    target.tv_num = null;
    target.tv_day = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;

    // Removing the listeners drops their references to the fragment, which each anonymous listener
    // captured as target.
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131298480.setOnClickListener(null);
    view2131298480 = null;
  }
}
