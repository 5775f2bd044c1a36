/*
 * Binds the four views of JizhuXunlianEndActivity for ButterKnife. The constructor finds each
 * required id under the root view, casting it where a concrete type is declared, and unbind clears
 * those fields again. Without an explicit root, the activity's decor view is used.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class JizhuXunlianEndActivity_ViewBinding implements Unbinder {
  private JizhuXunlianEndActivity target;

  public JizhuXunlianEndActivity_ViewBinding(JizhuXunlianEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JizhuXunlianEndActivity_ViewBinding(JizhuXunlianEndActivity target, View source) {
    this.target = target;

    // view_status is a plain View, so it is found without a type check.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    JizhuXunlianEndActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status = null;
    target.iv_back = null;
    target.tv_name = null;
    target.tv_num = null;
  }
}
