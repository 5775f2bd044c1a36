/*
 * Butter Knife view binding for HeartHealthFillInFragment. The constructor finds each view by id
 * in the inflated source view and assigns it to the matching fragment field.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind drops the target
 * and nulls every bound field.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyScrollView;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;

public class HeartHealthFillInFragment_ViewBinding implements Unbinder {
  private HeartHealthFillInFragment target;

  public HeartHealthFillInFragment_ViewBinding(HeartHealthFillInFragment target, View source) {
    this.target = target;

    // Each string names the field for the error raised when its view is missing or mistyped.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_index_totle = Utils.findRequiredViewAsType(source, R.id.tv_index_totle, "field 'tv_index_totle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundAngelImageView.class);
  }

  @Override
  public void unbind() {
    HeartHealthFillInFragment target = this.target;
    // A second unbind call throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views it no longer uses.
    target.scrollView = null;
    target.tv_tag = null;
    target.tv_remark = null;
    target.tv_index = null;
    target.ll_bg = null;
    target.tv_index_totle = null;
    target.mTvContent = null;
    target.mEtInput = null;
    target.iv_img = null;
  }
}
