/*
 * Links the grade and semester fragment's divider, grade label and semester radio group to the
 * inflated layout. None of the three gets a listener, and unbind only clears the fields, once.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class GradeSemesterFragment_ViewBinding implements Unbinder {
  private GradeSemesterFragment target;

  public GradeSemesterFragment_ViewBinding(GradeSemesterFragment target, View source) {
    this.target = target;

    // The divider is bound as a plain View, with no cast to a more specific type.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.rg_semester_selector = Utils.findRequiredViewAsType(source, R.id.rg_semester_selector, "field 'rg_semester_selector'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GradeSemesterFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_line = null;
    target.tv_grade = null;
    target.rg_semester_selector = null;
  }
}
