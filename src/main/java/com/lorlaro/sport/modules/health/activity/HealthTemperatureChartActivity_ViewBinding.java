/*
 * Finds six views of the temperature screen and assigns them to the activity's fields. It attaches
 * click listeners to the date, done and more views, and each listener passes the clicked view to
 * the activity's click method. The three clickable views are kept here so that unbind can remove
 * their listeners and release the six fields.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.weight.TemperatureBarChart;
import com.lorlaro.sport.modules.health.weight.TemperatureDotChart;

public class HealthTemperatureChartActivity_ViewBinding implements Unbinder {
  private HealthTemperatureChartActivity target;

  /**
   * Kept only so unbind can detach listeners; the done and more views have no field on the
   * activity.
   */
  private View tvDateView;

  private View tvDoneView;

  private View tvMoreView;

  public HealthTemperatureChartActivity_ViewBinding(HealthTemperatureChartActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HealthTemperatureChartActivity_ViewBinding(final HealthTemperatureChartActivity target,
      View source) {
    this.target = target;

    View view;
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TemperatureBarChart.class);
    target.temperature_dot = Utils.findRequiredViewAsType(source, R.id.temperature_dot, "field 'temperature_dot'", TemperatureDotChart.class);
    // The date view is found once and used both as a field and as a click source, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // Passes the clicked view on to click, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_tiwen, "field 'tv_tiwen'", EditText.class);
    // The root layout view is stored as parent, which the date picker popup uses as its anchor.
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthTemperatureChartActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature = null;
    target.temperature_dot = null;
    target.tv_date = null;
    target.tv_tiwen = null;
    target.parent = null;
    target.iv_nodata = null;

    // Each listener is removed before the view reference is dropped, so the views no longer call
    // back into the activity after unbinding.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
