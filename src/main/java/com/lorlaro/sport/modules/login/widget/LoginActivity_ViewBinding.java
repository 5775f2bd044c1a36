/*
 * Binds the login screen's views to LoginActivity fields by looking each id up under a root view,
 * and clears those fields again on unbind. The constructor resolves every view at once, so the
 * layout must already be inflated and contain every id. unbind may run only once; after it, the
 * activity holds no view references set here.
 */
package com.lorlaro.sport.modules.login.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CustomeEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in the message.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CustomeEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CustomeEditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_toregist = Utils.findRequiredViewAsType(source, R.id.tv_toregist, "field 'tv_toregist'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_pass_visiable = Utils.findRequiredViewAsType(source, R.id.tv_pass_visiable, "field 'tv_pass_visiable'", ImageView.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    target.tv_chushi = Utils.findRequiredViewAsType(source, R.id.tv_chushi, "field 'tv_chushi'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_check_account = Utils.findRequiredViewAsType(source, R.id.tv_check_account, "field 'tv_check_account'", ImageView.class);
    target.fl_check_account = Utils.findRequiredViewAsType(source, R.id.fl_check_account, "field 'fl_check_account'", FrameLayout.class);
    target.fl_pass_visiable = Utils.findRequiredViewAsType(source, R.id.fl_pass_visiable, "field 'fl_pass_visiable'", FrameLayout.class);
    // Bound as a plain View, so no type check applies to this field.
    target.v_account_line = Utils.findRequiredView(source, R.id.v_account_line, "field 'v_account_line'");
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared right after this check, any later call fails here and the fields
    // are not nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the view tree be collected even while the activity object lives
    // on.
    target.et_name = null;
    target.et_password = null;
    target.tv_login = null;
    target.tv_toregist = null;
    target.tv_forget = null;
    target.tv_pass_visiable = null;
    target.text_version = null;
    target.tv_chushi = null;
    target.tv_yinsi = null;
    target.toolbar_title = null;
    target.iv_logo = null;
    target.tv_check_account = null;
    target.fl_check_account = null;
    target.fl_pass_visiable = null;
    target.v_account_line = null;
    target.iv_check = null;
  }
}
