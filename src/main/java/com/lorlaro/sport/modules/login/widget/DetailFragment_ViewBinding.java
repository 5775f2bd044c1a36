/*
 * Connects each annotated view field of a DetailFragment to its view in the inflated layout, and
 * later clears those references. The constructor looks up every id in source and fails if a view
 * is missing or has the wrong type. unbind nulls all ten fields and may be called only once per
 * binding.
 */
package com.lorlaro.sport.modules.login.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.common.views.MyRadioGroup;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards, which marks the bindings as already cleared.
   */
  private DetailFragment target;

  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted field name is used in that error message.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CustomeEditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", CustomeEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CustomeEditText.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.rg_grade_selector = Utils.findRequiredViewAsType(source, R.id.rg_grade_selector, "field 'rg_grade_selector'", MyRadioGroup.class);
    target.tv_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'", TextView.class);
    target.layout_grade = Utils.findRequiredViewAsType(source, R.id.layout_grade, "field 'layout_grade'", ViewGroup.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.tv_name_left = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tv_name_left'", TextView.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding on to the old view tree.
    target.et_password = null;
    target.et_confirm_password = null;
    target.et_name = null;
    target.tv_done = null;
    target.rg_grade_selector = null;
    target.tv_pass_visiable = null;
    target.layout_grade = null;
    target.ll_name = null;
    target.tv_name_left = null;
    target.rg_sex = null;
  }
}
