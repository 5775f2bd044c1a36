/*
 * Binds StartAssessmentActivity's tv_check_last_result field and sends clicks on it and on
 * tv_zijian to the activity's click method, clearing both in unbind. Lookups run under the source
 * view, which is the decor view by default, and throw if an id is missing.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class StartAssessmentActivity_ViewBinding implements Unbinder {
  private StartAssessmentActivity target;

  private View tvCheckLastResultView;
  private View tvZijianView;

  @UiThread
  public StartAssessmentActivity_ViewBinding(StartAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAssessmentActivity_ViewBinding(final StartAssessmentActivity target, View source) {
    this.target = target;

    View view;
    // tv_check_last_result is both a field and a click target, so one lookup feeds both the cast
    // field and the listener. tv_zijian below has only a listener.
    view = Utils.findRequiredView(source, R.id.tv_check_last_result, "field 'tv_check_last_result' and method 'click'");
    target.tv_check_last_result = Utils.castView(view, R.id.tv_check_last_result, "field 'tv_check_last_result'", TextView.class);
    tvCheckLastResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zijian, "method 'click'");
    tvZijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAssessmentActivity target = this.target;
    // Throws on a second call, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_check_last_result = null;

    tvCheckLastResultView.setOnClickListener(null);
    tvCheckLastResultView = null;
    tvZijianView.setOnClickListener(null);
    tvZijianView = null;
  }
}
