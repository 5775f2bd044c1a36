/*
 * Fills YzmFragment's six @BindView fields from an inflated view and sets them back to null on
 * unbind.
 */
package com.lorlaro.sport.modules.login.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.common.views.TimeButton;

public class YzmFragment_ViewBinding implements Unbinder {
  private YzmFragment target;

  public YzmFragment_ViewBinding(YzmFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type. The quoted
    // field name appears in that error.
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.btn_getyzm = Utils.findRequiredViewAsType(source, R.id.btn_getyzm, "field 'btn_getyzm'", TimeButton.class);
    target.et_tel_number = Utils.findRequiredViewAsType(source, R.id.et_tel_number, "field 'et_tel_number'", CustomeEditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    YzmFragment target = this.target;
    // unbind may run only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the bound views.
    target.tv_next = null;
    target.tv_tag = null;
    target.btn_getyzm = null;
    target.et_tel_number = null;
    target.et_yzm = null;
    target.tv_remark = null;
  }
}
