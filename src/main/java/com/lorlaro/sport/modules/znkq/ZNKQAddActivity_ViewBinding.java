/*
 * Connects ZNKQAddActivity's photo grid and submit text fields to views looked up by id, either in
 * a given view or in the window's decor view, and sets them back to null on unbind.
 */
package com.lorlaro.sport.modules.znkq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class ZNKQAddActivity_ViewBinding implements Unbinder {
  private ZNKQAddActivity target;

  public ZNKQAddActivity_ViewBinding(ZNKQAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZNKQAddActivity_ViewBinding(ZNKQAddActivity target, View source) {
    this.target = target;

    target.rv_pic_list = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'rv_pic_list'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ZNKQAddActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pic_list = null;
    target.tv_submit = null;
  }
}
