/*
 * Fills the three view fields of HomeHealthRecordViewFragment from the given view and nulls them
 * on unbind. Each lookup is required, so a missing id or wrong view type fails the binding.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.AbilityView;

public class HomeHealthRecordViewFragment_ViewBinding implements Unbinder {
  private HomeHealthRecordViewFragment target;

  @UiThread
  public HomeHealthRecordViewFragment_ViewBinding(HomeHealthRecordViewFragment target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.av_test = Utils.findRequiredViewAsType(source, R.id.av_test, "field 'av_test'", AbilityView.class);
    target.ll_more_health_project = Utils.findRequiredViewAsType(source, R.id.ll_more_health_project, "field 'll_more_health_project'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHealthRecordViewFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.av_test = null;
    target.ll_more_health_project = null;
  }
}
