/*
 * Binds the views of ActivityFilterActivity's layout onto the activity's fields, and unbind clears
 * them again. The one-argument constructor searches the whole window's decor view. The
 * two-argument constructor searches under any root view it is given. Each lookup fails if its id
 * is absent or the view has another type. unbind may run only once per binding, because a second
 * call throws.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityFilterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind nulls it; a null here is how a repeated unbind is detected.
   */
  private ActivityFilterActivity target;

  public ActivityFilterActivity_ViewBinding(ActivityFilterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFilterActivity_ViewBinding(ActivityFilterActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name in its message if the id is missing or
    // the view is not of the given class.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.text_music = Utils.findRequiredViewAsType(source, R.id.text_music, "field 'text_music'", TextView.class);
    target.text_paint = Utils.findRequiredViewAsType(source, R.id.text_paint, "field 'text_paint'", TextView.class);
    target.text_going = Utils.findRequiredViewAsType(source, R.id.text_going, "field 'text_going'", TextView.class);
    target.text_end = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'text_end'", TextView.class);
    target.text_sheng = Utils.findRequiredViewAsType(source, R.id.text_sheng, "field 'text_sheng'", TextView.class);
    target.text_shi = Utils.findRequiredViewAsType(source, R.id.text_shi, "field 'text_shi'", TextView.class);
    target.text_ban = Utils.findRequiredViewAsType(source, R.id.text_ban, "field 'text_ban'", TextView.class);
    target.text_qu = Utils.findRequiredViewAsType(source, R.id.text_qu, "field 'text_qu'", TextView.class);
    target.tv_grow_up_filter = Utils.findRequiredViewAsType(source, R.id.tv_grow_up_filter, "field 'tv_grow_up_filter'", TextView.class);
    target.ed_key = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'ed_key'", EditText.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the field resets below can
    // still reach it.
    ActivityFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as spent, so a later call stops at the throw
    // above.
    this.target = null;

    // Drops the activity's references to its views so they are not kept alive after unbinding.
    target.al_main = null;
    target.rel_tool_bar = null;
    target.text_music = null;
    target.text_paint = null;
    target.text_going = null;
    target.text_end = null;
    target.text_sheng = null;
    target.text_shi = null;
    target.text_ban = null;
    target.text_qu = null;
    target.tv_grow_up_filter = null;
    target.ed_key = null;
  }
}
