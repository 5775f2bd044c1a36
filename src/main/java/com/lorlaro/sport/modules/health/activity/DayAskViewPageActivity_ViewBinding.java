/*
 * Connects DayAskViewPageActivity's annotated fields to the status-bar spacer, back button, pager
 * and submit button in its layout, and clears them on unbind. A lookup throws an exception naming
 * the field when an id is absent or the view has the wrong type. A second unbind throws
 * IllegalStateException because the first one dropped the target.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DayAskViewPageActivity_ViewBinding implements Unbinder {
  private DayAskViewPageActivity target;

  public DayAskViewPageActivity_ViewBinding(DayAskViewPageActivity target) {
    // With no explicit root view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DayAskViewPageActivity_ViewBinding(DayAskViewPageActivity target, View source) {
    this.target = target;

    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    DayAskViewPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the null check above catches a
    // repeated call.
    this.target = null;

    target.v_status = null;
    target.iv_back = null;
    target.viewpage = null;
    target.tv_submit = null;
  }
}
