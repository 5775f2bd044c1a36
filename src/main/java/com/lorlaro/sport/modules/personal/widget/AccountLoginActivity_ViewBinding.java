/*
 * Binds the eight annotated view fields of AccountLoginActivity to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as root, so it must run after setContentView. Each lookup is required, so a missing id or a
 * wrong view type makes construction throw. unbind nulls every field and throws
 * IllegalStateException on a second call.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CustomeEditText;

public class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountLoginActivity_ViewBinding(AccountLoginActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CustomeEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CustomeEditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'", ImageView.class);
    target.tv_chushi = Utils.findRequiredViewAsType(source, R.id.tv_chushi, "field 'tv_chushi'", TextView.class);
    target.fl_pass_visiable = Utils.findRequiredViewAsType(source, R.id.fl_pass_visiable, "field 'fl_pass_visiable'", FrameLayout.class);
    // v_account_line is declared as a plain View, so it is fetched without a type check.
    target.v_account_line = Utils.findRequiredView(source, R.id.v_account_line, "field 'v_account_line'");
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.et_name = null;
    target.et_password = null;
    target.tv_login = null;
    target.tv_forget = null;
    target.tv_pass_visiable = null;
    target.tv_chushi = null;
    target.fl_pass_visiable = null;
    target.v_account_line = null;
  }
}
