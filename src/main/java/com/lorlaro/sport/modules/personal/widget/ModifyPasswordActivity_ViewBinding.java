/*
 * Binds the seven views ModifyPasswordActivity uses by id under a root view, checking each against
 * its field type, and unbind nulls them again.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is how a repeat call is detected.
   */
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the field, so
    // the layout must keep these ids and types.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.et_password_old = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'et_password_old'", EditText.class);
    target.et_password_new = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'et_password_new'", EditText.class);
    target.et_password_re = Utils.findRequiredViewAsType(source, R.id.et_password_re, "field 'et_password_re'", EditText.class);
    target.tv_unsure = Utils.findRequiredViewAsType(source, R.id.tv_unsure, "field 'tv_unsure'", TextView.class);
    // The two eye icons are bound as ImageViews, matching the setImageResource calls in the
    // activity.
    target.tv_old_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_old_pass_visiable, "field 'tv_old_pass_visiable'", ImageView.class);
    target.tv_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not use them.
    target.al_main = null;
    target.et_password_old = null;
    target.et_password_new = null;
    target.et_password_re = null;
    target.tv_unsure = null;
    target.tv_old_pass_visiable = null;
    target.tv_pass_visiable = null;
  }
}
