/*
 * Finds the category picker's grid and confirm button in a view and assigns them to its fields.
 * unbind sets both back to null and can be called only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthQuestionCreatChooseCateListActivity_ViewBinding implements Unbinder {
  private HealthQuestionCreatChooseCateListActivity target;

  public HealthQuestionCreatChooseCateListActivity_ViewBinding(
      HealthQuestionCreatChooseCateListActivity target) {
    // Without an explicit view, it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthQuestionCreatChooseCateListActivity_ViewBinding(
      HealthQuestionCreatChooseCateListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthQuestionCreatChooseCateListActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_confirm = null;
  }
}
