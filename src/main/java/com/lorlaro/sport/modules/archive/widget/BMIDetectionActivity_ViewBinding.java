/*
 * Connects BMIDetectionActivity's view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * root. Each Butter Knife lookup throws, naming the field, if the id is missing or the view has a
 * different type.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.BMIHBarChart;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.modules.health.weight.BMIBarChart;

public class BMIDetectionActivity_ViewBinding implements Unbinder {
  private BMIDetectionActivity target;

  public BMIDetectionActivity_ViewBinding(BMIDetectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All eleven fields are set here, so the layout must contain every listed id.
   */
  public BMIDetectionActivity_ViewBinding(BMIDetectionActivity target, View source) {
    this.target = target;

    target.tv_change_data = Utils.findRequiredViewAsType(source, R.id.tv_change_data, "field 'tv_change_data'", RoundTextView.class);
    target.bmi_bar = Utils.findRequiredViewAsType(source, R.id.bmi_bar, "field 'bmi_bar'", BMIBarChart.class);
    target.bmi_h_bar = Utils.findRequiredViewAsType(source, R.id.bmi_h_bar, "field 'bmi_h_bar'", BMIHBarChart.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_unit_1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1, "field 'tv_unit_1'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BMIDetectionActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_change_data = null;
    target.bmi_bar = null;
    target.bmi_h_bar = null;
    target.scroll_view = null;
    target.tv_target = null;
    target.tv_weight = null;
    target.tv_time = null;
    target.tv_unit = null;
    target.tv_unit_1 = null;
    target.tv_tag = null;
    target.toolbar_title = null;
  }
}
