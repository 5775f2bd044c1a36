/*
 * Binds the three views BaseScrollViewPopActivity uses, looking each one up by id under the
 * window's decor view or a given root and assigning it directly to the activity's field.
 * Utils.findRequiredViewAsType fails when a view is absent or not of the stated type, so the
 * layout must hold fl_bg, scroll_view and a RoundRelativeLayout rl_pop. unbind clears those fields
 * and the stored target, and calling it a second time throws IllegalStateException.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundRelativeLayout;

public class BaseScrollViewPopActivity_ViewBinding implements Unbinder {
  private BaseScrollViewPopActivity target;

  public BaseScrollViewPopActivity_ViewBinding(BaseScrollViewPopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseScrollViewPopActivity_ViewBinding(BaseScrollViewPopActivity target, View source) {
    this.target = target;

    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RoundRelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseScrollViewPopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_bg = null;
    target.scroll_view = null;
    target.rl_pop = null;
  }
}
