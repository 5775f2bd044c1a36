/*
 * Butter Knife binding for ClearMemoryActivity: finds the app bar, the clear button and the
 * cleaning view by id, stores them in the activity's fields, and unbind clears them.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CleanView;
import com.google.android.material.appbar.AppBarLayout;

public class ClearMemoryActivity_ViewBinding implements Unbinder {
  private ClearMemoryActivity target;

  /**
   * Activity form: binds against the window's decor view, so the content view must already be set
   * when this runs.
   */
  public ClearMemoryActivity_ViewBinding(ClearMemoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClearMemoryActivity_ViewBinding(ClearMemoryActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    // The field cleanView is bound from the id sinking; the id name and the field name differ.
    target.cleanView = Utils.findRequiredViewAsType(source, R.id.sinking, "field 'cleanView'", CleanView.class);
  }

  @Override
  public void unbind() {
    ClearMemoryActivity target = this.target;
    // Throws on a second call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.tv_clear = null;
    target.cleanView = null;
  }
}
