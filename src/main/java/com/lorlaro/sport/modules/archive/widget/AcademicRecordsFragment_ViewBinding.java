/*
 * Looks up the academic records fragment's scroll container, two lists, layouts, four text labels
 * and four plain views inside source and assigns them to its fields. unbind then nulls every field
 * it set. parent is the one field bound from an id with a different name: R.id.main, as a
 * MyScrollView. Each lookup requires the id to exist in source, and the typed ones also require
 * the given class. Renaming or removing any of these ids in the layout breaks construction.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyEasyRecycleView;
import com.lorlaro.sport.common.views.MyScrollView;

public class AcademicRecordsFragment_ViewBinding implements Unbinder {
  private AcademicRecordsFragment target;

  public AcademicRecordsFragment_ViewBinding(AcademicRecordsFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.main, "field 'parent'", MyScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyEasyRecycleView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", MyEasyRecycleView.class);
    target.rl_max = Utils.findRequiredViewAsType(source, R.id.rl_max, "field 'rl_max'", RelativeLayout.class);
    target.ll_show_pop = Utils.findRequiredViewAsType(source, R.id.ll_show_pop, "field 'll_show_pop'", LinearLayout.class);
    target.tv_study_stage = Utils.findRequiredViewAsType(source, R.id.tv_study_stage, "field 'tv_study_stage'", TextView.class);
    target.text_d = Utils.findRequiredViewAsType(source, R.id.text_d, "field 'text_d'", TextView.class);
    target.text_c = Utils.findRequiredViewAsType(source, R.id.text_c, "field 'text_c'", TextView.class);
    target.text_b = Utils.findRequiredViewAsType(source, R.id.text_b, "field 'text_b'", TextView.class);
    target.text_a = Utils.findRequiredViewAsType(source, R.id.text_a, "field 'text_a'", TextView.class);
    // v_1 to v_4 are bound as plain View, with no type check.
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_2 = Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.v_3 = Utils.findRequiredView(source, R.id.v_3, "field 'v_3'");
    target.v_4 = Utils.findRequiredView(source, R.id.v_4, "field 'v_4'");
  }

  @Override
  public void unbind() {
    AcademicRecordsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in binding order. Any field added to the constructor must also be
    // cleared here so the fragment stops holding the view.
    target.parent = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.rl_max = null;
    target.ll_show_pop = null;
    target.tv_study_stage = null;
    target.text_d = null;
    target.text_c = null;
    target.text_b = null;
    target.text_a = null;
    target.v_1 = null;
    target.v_2 = null;
    target.v_3 = null;
    target.v_4 = null;
  }
}
