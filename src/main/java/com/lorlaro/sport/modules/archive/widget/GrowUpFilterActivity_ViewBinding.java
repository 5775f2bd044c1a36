/*
 * Looks up each view field of GrowUpFilterActivity by id under a root view and assigns it, then
 * sets those fields back to null in unbind. The one-argument constructor uses the window's decor
 * view as root, so it works only after the activity's layout is in place.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.google.android.material.appbar.AppBarLayout;

public class GrowUpFilterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private GrowUpFilterActivity target;

  public GrowUpFilterActivity_ViewBinding(GrowUpFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrowUpFilterActivity_ViewBinding(GrowUpFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so the layout must contain all twelve ids.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.text_music = Utils.findRequiredViewAsType(source, R.id.text_music, "field 'text_music'", TextView.class);
    target.text_paint = Utils.findRequiredViewAsType(source, R.id.text_paint, "field 'text_paint'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.tf_archive_type1 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type1, "field 'tf_archive_type1'", TagFlowLayout.class);
    target.tf_archive_type2 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type2, "field 'tf_archive_type2'", TagFlowLayout.class);
    target.tf_archive_type3 = Utils.findRequiredViewAsType(source, R.id.tf_archive_type3, "field 'tf_archive_type3'", TagFlowLayout.class);
    target.tv_grow_up_filter = Utils.findRequiredViewAsType(source, R.id.tv_grow_up_filter, "field 'tv_grow_up_filter'", TextView.class);
    target.ed_key = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'ed_key'", EditText.class);
  }

  @Override
  public void unbind() {
    GrowUpFilterActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even while the activity object is
    // still referenced.
    target.al_main = null;
    target.rel_tool_bar = null;
    target.text_music = null;
    target.text_paint = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.tf_archive_type1 = null;
    target.tf_archive_type2 = null;
    target.tf_archive_type3 = null;
    target.tv_grow_up_filter = null;
    target.ed_key = null;
  }
}
