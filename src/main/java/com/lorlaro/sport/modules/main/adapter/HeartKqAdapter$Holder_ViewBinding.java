/*
 * Wires the row views of a HeartKqAdapter.Holder by finding each one under its layout id in the
 * given source view and storing it in the holder's fields, and clears those fields again in
 * unbind. The constructor fills all six fields at once. unbind may run only once, because a second
 * call finds target already null and throws.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HeartKqAdapter$Holder_ViewBinding implements Unbinder {
  private HeartKqAdapter.Holder target;

  public HeartKqAdapter$Holder_ViewBinding(HeartKqAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type, so a layout that lacks any of these six ids cannot be bound.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    HeartKqAdapter.Holder target = this.target;
    // Setting target to null before clearing the fields is what makes a repeated unbind fail fast
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.ivPlayer = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvCount = null;
    target.vLine = null;
  }
}
