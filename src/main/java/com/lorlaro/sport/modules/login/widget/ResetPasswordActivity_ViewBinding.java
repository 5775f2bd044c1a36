/*
 * Binds ResetPasswordActivity's six view fields from a root view and nulls them on unbind. Every
 * id must exist under that root with the listed type, and unbind works only once.
 */
package com.lorlaro.sport.modules.login.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.google.android.material.appbar.AppBarLayout;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Using the decor view as the root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.et_password_new = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'et_password_new'", CustomeEditText.class);
    target.et_password_re = Utils.findRequiredViewAsType(source, R.id.et_password_re, "field 'et_password_re'", CustomeEditText.class);
    target.tv_unsure = Utils.findRequiredViewAsType(source, R.id.tv_unsure, "field 'tv_unsure'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // tv_pass_visiable is bound as a TextView, matching its declared field type in the activity.
    target.tv_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the activity no longer holds the layout after unbinding.
    target.al_main = null;
    target.et_password_new = null;
    target.et_password_re = null;
    target.tv_unsure = null;
    target.toolbar_title = null;
    target.tv_pass_visiable = null;
  }
}
