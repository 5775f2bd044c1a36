/*
 * Butter Knife view binding for HeartHealthFragment. The constructor looks up the tag, remark,
 * flow layout, index labels, recycler list, description input with its counter and container, and
 * image by id. Each lookup goes through findRequiredViewAsType, which fails when a view is absent
 * or has another type. unbind clears the target and each field, and a second call throws
 * IllegalStateException.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;

public class HeartHealthFragment_ViewBinding implements Unbinder {
  private HeartHealthFragment target;

  public HeartHealthFragment_ViewBinding(HeartHealthFragment target, View source) {
    this.target = target;

    // The strings name the fields for the failure message when a lookup fails.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.fl_introduce = Utils.findRequiredViewAsType(source, R.id.fl_introduce, "field 'fl_introduce'", FlowLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_index_totle = Utils.findRequiredViewAsType(source, R.id.tv_index_totle, "field 'tv_index_totle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_desc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rl_desc'", RelativeLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundAngelImageView.class);
  }

  @Override
  public void unbind() {
    HeartHealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.tv_tag = null;
    target.tv_remark = null;
    target.fl_introduce = null;
    target.tv_index = null;
    target.tv_index_totle = null;
    target.listview = null;
    target.et_desc = null;
    target.tv_count = null;
    target.rl_desc = null;
    target.iv_img = null;
  }
}
