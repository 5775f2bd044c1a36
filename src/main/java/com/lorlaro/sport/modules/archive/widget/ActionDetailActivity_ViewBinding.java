/*
 * Binds the detail activity's views. The constructor finds each view by id under a root view,
 * checks its type and stores it in the activity's package-private field; unbind sets the same
 * fields back to null. The binder keeps the activity in target until unbind clears it, and unbind
 * may run only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;
import com.google.android.material.appbar.AppBarLayout;

public class ActionDetailActivity_ViewBinding implements Unbinder {
  private ActionDetailActivity target;

  public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ActionDetailActivity_ViewBinding(ActionDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name appears in
    // the error when it does not.
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_join_detail = Utils.findRequiredViewAsType(source, R.id.tv_join_detail, "field 'tv_join_detail'", TextView.class);
    target.tv_action_title = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'tv_action_title'", TextView.class);
    target.tv_action_time = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'tv_action_time'", TextView.class);
    target.iv_action_img = Utils.findRequiredViewAsType(source, R.id.iv_action_img, "field 'iv_action_img'", ImageView.class);
    target.image_place = Utils.findRequiredViewAsType(source, R.id.image_place, "field 'image_place'", ImageView.class);
    target.tv_action_content = Utils.findRequiredViewAsType(source, R.id.tv_action_content, "field 'tv_action_content'", TextView.class);
    target.tv_action_unit = Utils.findRequiredViewAsType(source, R.id.tv_action_unit, "field 'tv_action_unit'", TextView.class);
    target.tv_action_address = Utils.findRequiredViewAsType(source, R.id.tv_action_address, "field 'tv_action_address'", TextView.class);
    target.tv_action_date = Utils.findRequiredViewAsType(source, R.id.tv_action_date, "field 'tv_action_date'", TextView.class);
    target.tv_jion_type = Utils.findRequiredViewAsType(source, R.id.tv_jion_type, "field 'tv_jion_type'", TextView.class);
    target.gv_classes = Utils.findRequiredViewAsType(source, R.id.gv_classes, "field 'gv_classes'", MyGridView.class);
    target.gv_grade = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'gv_grade'", MyListView.class);
    target.tv_action_limit = Utils.findRequiredViewAsType(source, R.id.tv_action_limit, "field 'tv_action_limit'", TextView.class);
    target.text_stype = Utils.findRequiredViewAsType(source, R.id.text_stype, "field 'text_stype'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder no longer refers to the activity after
    // this call.
    this.target = null;

    target.rel_tool_bar = null;
    target.al_main = null;
    target.tv_join = null;
    target.tv_join_detail = null;
    target.tv_action_title = null;
    target.tv_action_time = null;
    target.iv_action_img = null;
    target.image_place = null;
    target.tv_action_content = null;
    target.tv_action_unit = null;
    target.tv_action_address = null;
    target.tv_action_date = null;
    target.tv_jion_type = null;
    target.gv_classes = null;
    target.gv_grade = null;
    target.tv_action_limit = null;
    target.text_stype = null;
  }
}
