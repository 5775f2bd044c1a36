/*
 * Binds views of HealthJianceActivity's layout to the activity's fields and routes taps on three
 * of them to its click method, using ButterKnife's helper calls. The one-argument constructor
 * binds against the window's decor view, and the two-argument one does the lookups. That
 * constructor keeps each clickable view in a viewSource field so unbind can later detach its
 * listener. unbind may be called only once, and afterwards the target's view fields are null.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthJianceActivity_ViewBinding implements Unbinder {
  private HealthJianceActivity target;

  /**
   * Kept only so unbind can remove the listener from the type icon; viewSource1 and viewSource2 do
   * the same for the time icon and the button.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public HealthJianceActivity_ViewBinding(HealthJianceActivity target) {
    // The decor view is the root of the whole window, so each id is searched across the full
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthJianceActivity_ViewBinding(final HealthJianceActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.main, "field 'parent'", LinearLayout.class);
    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_jiance_type, "field 'iv_jiance_type' and method 'click'");
    target.iv_jiance_type = Utils.castView(view, R.id.iv_jiance_type, "field 'iv_jiance_type'", ImageView.class);
    viewSource = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous click
    // is handled. All three views call the same click method, which has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiance_time, "field 'iv_jiance_time' and method 'click'");
    target.iv_jiance_time = Utils.castView(view, R.id.iv_jiance_time, "field 'iv_jiance_time'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_tijian_btn, "field 'fl_tijian_btn' and method 'click'");
    target.fl_tijian_btn = Utils.castView(view, R.id.fl_tijian_btn, "field 'fl_tijian_btn'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tijianjianyi_num = Utils.findRequiredViewAsType(source, R.id.tv_tijianjianyi_num, "field 'tv_tijianjianyi_num'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthJianceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.iv_jiance_type = null;
    target.iv_jiance_time = null;
    target.recyclerView = null;
    target.ll_no_data = null;
    target.fl_tijian_btn = null;
    target.tv_tijianjianyi_num = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
