/*
 * Copies six views of EyeResultActivity's layout into the activity's fields, including the
 * EasyRecyclerView, the title bar and the filter icon, and clears them on unbind. The one-argument
 * constructor searches the window's decor view. Every lookup is required, so a missing id or a
 * view of the wrong type makes construction throw.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class EyeResultActivity_ViewBinding implements Unbinder {
  private EyeResultActivity target;

  public EyeResultActivity_ViewBinding(EyeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EyeResultActivity_ViewBinding(EyeResultActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_health_examination = Utils.findRequiredViewAsType(source, R.id.tv_health_examination, "field 'tv_health_examination'", TextView.class);
    target.tv_semester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tv_semester'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_fliter = Utils.findRequiredViewAsType(source, R.id.iv_fliter, "field 'iv_fliter'", ImageView.class);
  }

  @Override
  public void unbind() {
    EyeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any second unbind call throw at the check above.
    this.target = null;

    target.recyclerview = null;
    target.ll_title = null;
    target.tv_health_examination = null;
    target.tv_semester = null;
    target.tv_time = null;
    target.iv_fliter = null;
  }
}
