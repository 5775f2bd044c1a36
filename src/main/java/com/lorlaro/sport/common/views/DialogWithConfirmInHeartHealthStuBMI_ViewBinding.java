/*
 * Links the BMI dialog's fields and click handler to the inflated layout, and later undoes that
 * link. The constructor finds each view by id and assigns it to the dialog's field. Both buttons
 * route their clicks to the dialog's click method. unbind clears those fields and listeners, and
 * may be called only once.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogWithConfirmInHeartHealthStuBMI_ViewBinding implements Unbinder {
  private DialogWithConfirmInHeartHealthStuBMI target;

  private View tvLeftView;
  private View tvRightView;

  public DialogWithConfirmInHeartHealthStuBMI_ViewBinding(final DialogWithConfirmInHeartHealthStuBMI target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with the quoted description when the layout lacks this id, so a
    // renamed view shows up as soon as the dialog is bound.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a rapid repeat click, so one tap cannot fire the dialog's
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_h = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tv_h'", TextView.class);
    target.tv_w = Utils.findRequiredViewAsType(source, R.id.tv_w, "field 'tv_w'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogWithConfirmInHeartHealthStuBMI target = this.target;
    // A second unbind throws rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_right = null;
    target.tv_h = null;
    target.tv_w = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the detached
    // views no longer hold on to the dialog.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
