/*
 * Binds the fragment's recyclerview field to the EasyRecyclerView with id recyclerview under the
 * given root, and sets it back to null on unbind.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthExaminationResultFragment_ViewBinding implements Unbinder {
  private HealthExaminationResultFragment target;

  public HealthExaminationResultFragment_ViewBinding(HealthExaminationResultFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthExaminationResultFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
