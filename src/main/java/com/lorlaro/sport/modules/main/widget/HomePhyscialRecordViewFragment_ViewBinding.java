/*
 * Connects a HomePhyscialRecordViewFragment's four view fields to views inside a given root view,
 * and later disconnects them. The constructor looks each view up by resource id and writes it
 * straight into the fragment's fields. unbind clears the same fields again, and it may run only
 * once for each binding object.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.AbilityView;
import com.lorlaro.sport.common.views.RoundTextView;

public class HomePhyscialRecordViewFragment_ViewBinding implements Unbinder {
  private HomePhyscialRecordViewFragment target;

  public HomePhyscialRecordViewFragment_ViewBinding(HomePhyscialRecordViewFragment target,
      View source) {
    this.target = target;

    target.rl_health = Utils.findRequiredViewAsType(source, R.id.rl_health, "field 'rl_health'", RoundTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.av_test = Utils.findRequiredViewAsType(source, R.id.av_test, "field 'av_test'", AbilityView.class);
    target.ll_more_health_project = Utils.findRequiredViewAsType(source, R.id.ll_more_health_project, "field 'll_more_health_project'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePhyscialRecordViewFragment target = this.target;
    // Copying target to a local and nulling the field before the clears means a second unbind call
    // fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_health = null;
    target.tv_time = null;
    target.av_test = null;
    target.ll_more_health_project = null;
  }
}
