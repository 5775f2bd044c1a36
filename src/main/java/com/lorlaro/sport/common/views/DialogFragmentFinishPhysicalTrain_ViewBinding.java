/*
 * Connects DialogFragmentFinishPhysicalTrain to its layout through ButterKnife. The constructor
 * finds eight required views and assigns them to the fragment's fields, then attaches click
 * handlers to iv_close and fl_share that forward to target.click. unbind may run only once; it
 * clears those fields and both listeners.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentFinishPhysicalTrain_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeat call throw.
   */
  private DialogFragmentFinishPhysicalTrain target;

  /**
   * Held only so unbind can reach these two click targets, since neither has a field on the
   * fragment.
   */
  private View view2131296890;

  private View view2131296662;

  public DialogFragmentFinishPhysicalTrain_ViewBinding(
      final DialogFragmentFinishPhysicalTrain target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class.
    target.rl_share2 = Utils.findRequiredViewAsType(source, R.id.rl_share2, "field 'rl_share2'", RelativeLayout.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_add_dou = Utils.findRequiredViewAsType(source, R.id.tv_add_dou, "field 'tv_add_dou'", TextView.class);
    // Looked up only for its click handler. The message names the method, so a missing id is easy
    // to trace.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    view2131296890 = view;
    // Debounced, so rapid repeat taps are dropped until the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'click'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentFinishPhysicalTrain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_share2 = null;
    target.tv_name2 = null;
    target.tv_day2 = null;
    target.tv_time2 = null;
    target.tv_name = null;
    target.tv_day = null;
    target.tv_time = null;
    target.tv_add_dou = null;

    // Clearing the listeners releases their captured references to the fragment.
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
