/*
 * Looks up AccountActivity's five bound views from a root view and assigns them to its fields;
 * unbind releases them. The one-argument constructor searches the window's decor view. Each lookup
 * throws an exception naming the field when the id is missing or the view has another type.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.tvModPassword = Utils.findRequiredViewAsType(source, R.id.tv_mod_password, "field 'tvModPassword'", TextView.class);
    target.rlModPassword = Utils.findRequiredViewAsType(source, R.id.rl_mod_password, "field 'rlModPassword'", RelativeLayout.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    target.rlReset = Utils.findRequiredViewAsType(source, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw, and nulling each field drops the
    // activity's references to its views.
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModPassword = null;
    target.rlModPassword = null;
    target.tvBindPhone = null;
    target.rlBindPhone = null;
    target.rlReset = null;
  }
}
