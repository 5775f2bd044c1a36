/*
 * Connects AdviceTijianActivity's bound fields to views found under a root view, and routes taps
 * on the time icon to its click method; unbind reverses both. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set. Each lookup is
 * required and throws, naming the field, when the id is absent or the view has the wrong type.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class AdviceTijianActivity_ViewBinding implements Unbinder {
  private AdviceTijianActivity target;

  /**
   * Keeps the time-icon view so that unbind can remove its click listener.
   */
  private View view2131297054;

  public AdviceTijianActivity_ViewBinding(AdviceTijianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceTijianActivity_ViewBinding(final AdviceTijianActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.main, "field 'parent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tjjianyi_time, "field 'iv_tjjianyi_time' and method 'click'");
    target.iv_tjjianyi_time = Utils.castView(view, R.id.iv_tjjianyi_time, "field 'iv_tjjianyi_time'", ImageView.class);
    view2131297054 = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so quick double taps
    // don't open two time popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdviceTijianActivity target = this.target;
    // unbind works once; a second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.iv_tjjianyi_time = null;
    target.recyclerView = null;
    target.ll_no_data = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
