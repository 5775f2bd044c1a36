/*
 * Connects SpinalActivity's annotated view fields to the views in a layout root and clears them on
 * unbind. Binding looks up every field by id and type and fails at once if any view is missing or
 * of the wrong class, so layout and field types must stay in step. iv_ok must be a BottonTouchView
 * because the activity calls its setListener and setLongOnClick.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.BottonTouchView;

public class SpinalActivity_ViewBinding implements Unbinder {
  private SpinalActivity target;

  public SpinalActivity_ViewBinding(SpinalActivity target) {
    // Without an explicit root the window's decor view is searched, which needs the content view
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SpinalActivity_ViewBinding(SpinalActivity target, View source) {
    this.target = target;

    target.iv_head_setting = Utils.findRequiredViewAsType(source, R.id.iv_head_setting, "field 'iv_head_setting'", ImageView.class);
    target.tv_pitch = Utils.findRequiredViewAsType(source, R.id.tv_pitch, "field 'tv_pitch'", TextView.class);
    target.iv_arc = Utils.findRequiredViewAsType(source, R.id.iv_arc, "field 'iv_arc'", ImageView.class);
    // Cast to BottonTouchView, so the layout view with this id must be that custom class, not a
    // plain ImageView.
    target.iv_ok = Utils.findRequiredViewAsType(source, R.id.iv_ok, "field 'iv_ok'", BottonTouchView.class);
    target.iv_retest = Utils.findRequiredViewAsType(source, R.id.iv_retest, "field 'iv_retest'", ImageView.class);
    target.ll_luzhi = Utils.findRequiredViewAsType(source, R.id.ll_luzhi, "field 'll_luzhi'", LinearLayout.class);
    target.iv_head_describe = Utils.findRequiredViewAsType(source, R.id.iv_head_describe, "field 'iv_head_describe'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpinalActivity target = this.target;
    // Unbinding twice throws, which exposes a duplicate teardown call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds the views once bindings are
    // cleared.
    target.iv_head_setting = null;
    target.tv_pitch = null;
    target.iv_arc = null;
    target.iv_ok = null;
    target.iv_retest = null;
    target.ll_luzhi = null;
    target.iv_head_describe = null;
  }
}
