/*
 * Connects CalibrationActivity's annotated view fields to the views in a given layout root, and
 * clears them again on unbind.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class CalibrationActivity_ViewBinding implements Unbinder {
  private CalibrationActivity target;

  public CalibrationActivity_ViewBinding(CalibrationActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CalibrationActivity_ViewBinding(CalibrationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has a
    // different type, so a layout change shows up at bind time.
    target.tv_pitch = Utils.findRequiredViewAsType(source, R.id.tv_pitch, "field 'tv_pitch'", TextView.class);
    target.iv_arc = Utils.findRequiredViewAsType(source, R.id.iv_arc, "field 'iv_arc'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    CalibrationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views after unbinding.
    target.tv_pitch = null;
    target.iv_arc = null;
    target.tv_submit = null;
  }
}
