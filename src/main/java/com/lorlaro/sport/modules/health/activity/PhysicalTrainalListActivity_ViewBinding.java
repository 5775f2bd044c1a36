/*
 * Butter Knife binding that fills the activity's view fields by looking each required id up under
 * a source view, which defaults to the window's decor view. unbind nulls those same fields, and a
 * second call throws.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class PhysicalTrainalListActivity_ViewBinding implements Unbinder {
  private PhysicalTrainalListActivity target;

  public PhysicalTrainalListActivity_ViewBinding(PhysicalTrainalListActivity target) {
    // Uses the activity's whole window hierarchy as the search root, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalTrainalListActivity_ViewBinding(PhysicalTrainalListActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is missing or has the wrong
    // type, so the layout must contain all seven views.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    target.ll_head_bottom = Utils.findRequiredViewAsType(source, R.id.ll_head_bottom, "field 'll_head_bottom'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.head_recycle_view = Utils.findRequiredViewAsType(source, R.id.head_recycle_view, "field 'head_recycle_view'", RecyclerView.class);
    target.physical_recycle = Utils.findRequiredViewAsType(source, R.id.physical_recycle, "field 'physical_recycle'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    PhysicalTrainalListActivity target = this.target;
    // A null target means unbind already ran, because unbind clears target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_status = null;
    target.rl_top_bg = null;
    target.ll_head_bottom = null;
    target.title = null;
    target.iv_back = null;
    target.head_recycle_view = null;
    target.physical_recycle = null;
  }
}
