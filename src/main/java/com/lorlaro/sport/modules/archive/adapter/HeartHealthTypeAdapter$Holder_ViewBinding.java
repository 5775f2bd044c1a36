/*
 * Binds and releases the five views of a HeartHealthTypeAdapter.Holder. The constructor looks up
 * each view by id under the row's root view and stores it on the holder; unbind clears those
 * fields and the stored target, so it may run only once per binding.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;

public class HeartHealthTypeAdapter$Holder_ViewBinding implements Unbinder {
  private HeartHealthTypeAdapter.Holder target;

  public HeartHealthTypeAdapter$Holder_ViewBinding(HeartHealthTypeAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used to
    // describe the field in the error when it does not.
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tvPName'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivP = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'ivP'", RoundAngelImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HeartHealthTypeAdapter.Holder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPName = null;
    target.tvPersonNum = null;
    target.tvNum = null;
    target.ivP = null;
    target.rlBg = null;
  }
}
