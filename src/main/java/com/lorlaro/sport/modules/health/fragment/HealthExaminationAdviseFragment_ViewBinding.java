/*
 * Looks up the EasyRecyclerView with id recyclerview in source and stores it in the fragment's
 * field, failing if it is absent or of another type. unbind clears the field and throws if the
 * bindings were already cleared.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthExaminationAdviseFragment_ViewBinding implements Unbinder {
  private HealthExaminationAdviseFragment target;

  public HealthExaminationAdviseFragment_ViewBinding(HealthExaminationAdviseFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthExaminationAdviseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
