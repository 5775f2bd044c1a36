/*
 * Connects a phone-binding dialog to its layout: the constructor looks up two text views, a
 * CountDownButton and two edit texts by resource id in source and stores them in the target's
 * fields. unbind nulls those fields again so the views can be released.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CountDownButton;

public class DialogFragmentBindPhone_ViewBinding implements Unbinder {
  private DialogFragmentBindPhone target;

  public DialogFragmentBindPhone_ViewBinding(DialogFragmentBindPhone target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view is not of the given class,
    // so the layout must contain all five views.
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.btn_getyzm = Utils.findRequiredViewAsType(source, R.id.btn_getyzm, "field 'btn_getyzm'", CountDownButton.class);
    target.et_tel_number = Utils.findRequiredViewAsType(source, R.id.et_tel_number, "field 'et_tel_number'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogFragmentBindPhone target = this.target;
    // A second unbind call fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_complete = null;
    target.tv_cancle = null;
    target.btn_getyzm = null;
    target.et_tel_number = null;
    target.et_yzm = null;
  }
}
