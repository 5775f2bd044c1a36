/*
 * Adds the start button lookup for HealthRecyclePopActivity to the bindings of
 * BaseRecyclePopActivity_ViewBinding. The constructor lets the base bind the inherited views
 * first, then binds tv_start_set_data. unbind clears that field and the target before handing off
 * to the base unbind, and it throws if called twice.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;

public class HealthRecyclePopActivity_ViewBinding extends BaseRecyclePopActivity_ViewBinding {
  private HealthRecyclePopActivity target;

  public HealthRecyclePopActivity_ViewBinding(HealthRecyclePopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecyclePopActivity_ViewBinding(HealthRecyclePopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_start_set_data = Utils.findRequiredViewAsType(source, R.id.tv_start_set_data, "field 'tv_start_set_data'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    HealthRecyclePopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_set_data = null;

    super.unbind();
  }
}
