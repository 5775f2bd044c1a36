/*
 * Finds the fragment's list and empty layout in the given view and stores them in its fields.
 * unbind clears them again.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthQuestionCateFragment_ViewBinding implements Unbinder {
  private HealthQuestionCateFragment target;

  public HealthQuestionCateFragment_ViewBinding(HealthQuestionCateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthQuestionCateFragment target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
  }
}
