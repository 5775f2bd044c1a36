/*
 * Links the message dialog's two buttons and message view to the inflated layout, and both buttons
 * call the dialog's click method. The bindings live until unbind, which clears them exactly once.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogWithConfirmInHeartHealthStuInfo_ViewBinding implements Unbinder {
  private DialogWithConfirmInHeartHealthStuInfo target;

  private View tvLeftView;
  private View tvRightView;

  public DialogWithConfirmInHeartHealthStuInfo_ViewBinding(final DialogWithConfirmInHeartHealthStuInfo target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with the given description if the id is missing from the layout.
    // The view is kept in tvLeftView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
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
    // The message view only gets a field and no click listener, so unbind has no listener to
    // remove for it.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogWithConfirmInHeartHealthStuInfo target = this.target;
    // Throws if unbind is called again after the bindings were cleared.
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
