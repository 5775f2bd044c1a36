/*
 * Connects the view fields of a FliterRecordActivity to the views in its layout, and releases them
 * again later. The constructor looks up each id under a root view and writes the result straight
 * into the activity's fields, so those fields cannot be private and the layout must contain every
 * id. unbind then clears the same fields and drops the activity reference, and the binding cannot
 * be used after that.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.google.android.material.appbar.AppBarLayout;

public class FliterRecordActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get written. It becomes null once unbind has run, and that
   * null is what the double-unbind check tests.
   */
  private FliterRecordActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run; otherwise
   * the first lookup throws.
   */
  public FliterRecordActivity_ViewBinding(FliterRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FliterRecordActivity_ViewBinding(FliterRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent, and
    // the typed variant also throws when the view is of another class. The first failure aborts
    // the constructor, and any fields set before it stay set.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.gv_recode_type = Utils.findRequiredViewAsType(source, R.id.gv_recode_type, "field 'gv_recode_type'", MyGridView.class);
    target.text_music = Utils.findRequiredViewAsType(source, R.id.text_music, "field 'text_music'", TextView.class);
    target.text_paint = Utils.findRequiredViewAsType(source, R.id.text_paint, "field 'text_paint'", TextView.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", TextView.class);
    target.tv_grow_up_filter = Utils.findRequiredViewAsType(source, R.id.tv_grow_up_filter, "field 'tv_grow_up_filter'", TextView.class);
    target.ll_1 =  Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 =  Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 =  Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_lable =  Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'll_lable'", LinearLayout.class);
    target.tf_archive_type1 =  Utils.findRequiredViewAsType(source, R.id.tf_archive_type1, "field 'tf_archive_type1'", TagFlowLayout.class);
    target.tf_archive_type2 =  Utils.findRequiredViewAsType(source, R.id.tf_archive_type2, "field 'tf_archive_type2'", TagFlowLayout.class);
    target.tf_archive_type3 =  Utils.findRequiredViewAsType(source, R.id.tf_archive_type3, "field 'tf_archive_type3'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target and clears it before touching the fields, so a second call finds null and
    // throws instead of quietly running again.
    FliterRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field bound in the constructor stops the activity from holding views after
    // release, so any binding added above needs a matching line here.
    target.parent = null;
    target.al_main = null;
    target.gv_recode_type = null;
    target.text_music = null;
    target.text_paint = null;
    target.text_all = null;
    target.tv_grow_up_filter = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_lable = null;
    target.tf_archive_type1 = null;
    target.tf_archive_type2 = null;
    target.tf_archive_type3 = null;
  }
}
