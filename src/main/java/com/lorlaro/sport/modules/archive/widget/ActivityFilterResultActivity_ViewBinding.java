/*
 * Binds the toolbar container of ActivityFilterResultActivity onto its rel_tool_bar field and
 * clears it on unbind. The one-argument constructor searches the window's decor view. The lookup
 * fails if the view is missing or is not a RelativeLayout. A second unbind throws, because target
 * is already null.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class ActivityFilterResultActivity_ViewBinding implements Unbinder {
  private ActivityFilterResultActivity target;

  public ActivityFilterResultActivity_ViewBinding(ActivityFilterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFilterResultActivity_ViewBinding(ActivityFilterResultActivity target,
      View source) {
    this.target = target;

    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityFilterResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_tool_bar = null;
  }
}
