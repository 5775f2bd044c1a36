/*
 * Binds the views of SportMapActivity's layout into the activity's fields, and sends clicks on
 * four of them to its onViewClicked method. The constructor looks up each id under a source view
 * and stores the typed result straight into the activity. It also keeps its own reference to each
 * clickable view, so unbind can detach that view's listener later. The binding must be built after
 * the activity's layout is set. unbind may be called only once; a second call throws.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowLayout;
import com.lorlaro.sport.modules.health.weight.GPSStatusView;

public class SportMapActivity_ViewBinding implements Unbinder {
  private SportMapActivity target;

  /**
   * These four views are held only so unbind can remove their click listeners. Two of them also
   * have fields in the activity, but those fields are nulled before the listeners are detached, so
   * the copies kept here are the ones unbind can still reach.
   */
  private View tvShareView;
  private View ivCurLocationView;
  private View tvModeView;
  private View ivHideMapView;

  @UiThread
  public SportMapActivity_ViewBinding(SportMapActivity target) {
    // The window's decor view is the search root, so every id below must be somewhere in the
    // activity's content. A missing id makes the other constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportMapActivity_ViewBinding(final SportMapActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field
    // when the id is absent or the view is not of the given class. A layout change that drops or
    // retypes a view therefore fails here, at bind time, rather than later at first use.
    target.sportContent = Utils.findRequiredViewAsType(source, R.id.sport_content, "field 'sportContent'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    target.cmPasstime = Utils.findRequiredViewAsType(source, R.id.cm_passtime, "field 'cmPasstime'", Chronometer.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tv_km_in_map = Utils.findRequiredViewAsType(source, R.id.tv_km_in_map, "field 'tv_km_in_map'", TextView.class);
    target.tv_km_in_result = Utils.findRequiredViewAsType(source, R.id.tv_km_in_result, "field 'tv_km_in_result'", TextView.class);
    target.tv_peisu_in_result = Utils.findRequiredViewAsType(source, R.id.tv_peisu_in_result, "field 'tv_peisu_in_result'", TextView.class);
    target.tv_time_in_result = Utils.findRequiredViewAsType(source, R.id.tv_time_in_result, "field 'tv_time_in_result'", TextView.class);
    target.tv_peisu_in_map = Utils.findRequiredViewAsType(source, R.id.tv_peisu_in_map, "field 'tv_peisu_in_map'", TextView.class);
    target.tv_time_in_map = Utils.findRequiredViewAsType(source, R.id.tv_time_in_map, "field 'tv_time_in_map'", TextView.class);
    target.tv_step_num = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tv_step_num'", TextView.class);
    target.tv_kaluli = Utils.findRequiredViewAsType(source, R.id.tv_kaluli, "field 'tv_kaluli'", TextView.class);
    target.tv_step_in_map = Utils.findRequiredViewAsType(source, R.id.tv_step_in_map, "field 'tv_step_in_map'", TextView.class);
    target.tv_kaluli_in_map = Utils.findRequiredViewAsType(source, R.id.tv_kaluli_in_map, "field 'tv_kaluli_in_map'", TextView.class);
    target.tv_kaluli_in_result = Utils.findRequiredViewAsType(source, R.id.tv_kaluli_in_result, "field 'tv_kaluli_in_result'", TextView.class);
    target.tv_step_in_result = Utils.findRequiredViewAsType(source, R.id.tv_step_in_result, "field 'tv_step_in_result'", TextView.class);
    target.flCountTimer = Utils.findRequiredViewAsType(source, R.id.fl_count_timer, "field 'flCountTimer'", FrameLayout.class);
    target.tvNumberAnim = Utils.findRequiredViewAsType(source, R.id.tv_number_anim, "field 'tvNumberAnim'", ImageView.class);
    // tv_share is both a field and a click target. It is fetched once as a plain View and cast for
    // the field, and that same View is kept in tvShareView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap reaches onViewClicked once. All four listeners call the
    // same method, so the activity must tell the buttons apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_no_map = Utils.findRequiredViewAsType(source, R.id.ll_no_map, "field 'll_no_map'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cur_location, "field 'iv_cur_location' and method 'onViewClicked'");
    target.iv_cur_location = Utils.castView(view, R.id.iv_cur_location, "field 'iv_cur_location'", ImageView.class);
    ivCurLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.sl_in_result = Utils.findRequiredViewAsType(source, R.id.sl_in_result, "field 'sl_in_result'", ShadowLayout.class);
    target.sl_in_map = Utils.findRequiredViewAsType(source, R.id.sl_in_map, "field 'sl_in_map'", ShadowLayout.class);
    target.gps_status_view = Utils.findRequiredViewAsType(source, R.id.gps_status_view, "field 'gps_status_view'", GPSStatusView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // tv_mode and iv_hide_map have no field in the activity; only the listener binds them. That is
    // why the quoted text names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_mode, "method 'onViewClicked'");
    tvModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_map, "method 'onViewClicked'");
    ivHideMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else. A second
    // unbind then sees null and throws instead of clearing twice.
    SportMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references once unbound. Activity code
    // that touches these fields after unbind gets null.
    target.sportContent = null;
    target.mapView = null;
    target.rlMap = null;
    target.cmPasstime = null;
    target.tvMileage = null;
    target.tvSpeed = null;
    target.tv_km_in_map = null;
    target.tv_km_in_result = null;
    target.tv_peisu_in_result = null;
    target.tv_time_in_result = null;
    target.tv_peisu_in_map = null;
    target.tv_time_in_map = null;
    target.tv_step_num = null;
    target.tv_kaluli = null;
    target.tv_step_in_map = null;
    target.tv_kaluli_in_map = null;
    target.tv_kaluli_in_result = null;
    target.tv_step_in_result = null;
    target.flCountTimer = null;
    target.tvNumberAnim = null;
    target.tv_share = null;
    target.ll_no_map = null;
    target.iv_cur_location = null;
    target.view_pager = null;
    target.sl_in_result = null;
    target.sl_in_map = null;
    target.gps_status_view = null;
    target.iv_order = null;
    target.tv_order = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_date = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captured target.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivCurLocationView.setOnClickListener(null);
    ivCurLocationView = null;
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    ivHideMapView.setOnClickListener(null);
    ivHideMapView = null;
  }
}
