/*
 * Binds the activity's layout views into its fields and routes taps on tv_date, tv_done, tv_reset
 * and tv_more to its click method. Each lookup is required, so a missing view id throws rather
 * than leaving a null field. The four clickable views are kept in fields so that unbind can detach
 * their listeners. unbind clears every bound field and the target, and it may run only once.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.weight.HealthWeightChart;

public class HealthWeightChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private HealthWeightChartActivity target;

  /**
   * Clickable views held only so that unbind can remove their listeners.
   */
  private View view7f090755;

  private View view7f090779;

  private View view7f0908a5;

  private View view7f090835;

  /**
   * Uses the window's decor view as the root when searching for views.
   */
  public HealthWeightChartActivity_ViewBinding(HealthWeightChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthWeightChartActivity_ViewBinding(final HealthWeightChartActivity target, View source) {
    this.target = target;

    View view;
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.weight_chart = Utils.findRequiredViewAsType(source, R.id.weight_chart, "field 'weight_chart'", HealthWeightChart.class);
    // tv_date is both a bound field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f090755 = view;
    // Each click goes to the shared click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_bmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tv_bmi'", TextView.class);
    target.tv_bmi_link = Utils.findRequiredViewAsType(source, R.id.tv_bmi_link, "field 'tv_bmi_link'", TextView.class);
    target.tv_weight_status = Utils.findRequiredViewAsType(source, R.id.tv_weight_status, "field 'tv_weight_status'", TextView.class);
    target.iv_weight_status = Utils.findRequiredViewAsType(source, R.id.iv_weight_status, "field 'iv_weight_status'", ImageView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", EditText.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", EditText.class);
    // parent is bound as a plain View, with no cast.
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'click'");
    view7f0908a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    view7f090835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthWeightChartActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bg = null;
    target.weight_chart = null;
    target.tv_date = null;
    target.tv_bmi = null;
    target.tv_bmi_link = null;
    target.tv_weight_status = null;
    target.iv_weight_status = null;
    target.iv_nodata = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.parent = null;

    // Listeners are removed so these views no longer call back into the released activity.
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
    view7f0908a5.setOnClickListener(null);
    view7f0908a5 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
  }
}
