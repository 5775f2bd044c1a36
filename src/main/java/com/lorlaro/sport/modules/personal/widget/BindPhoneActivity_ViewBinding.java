/*
 * Fills five view fields of a phone-binding activity by resource id when constructed, and sets
 * them back to null in unbind. Binding happens in the constructor; unbind may be called only once
 * afterwards, because a second call throws.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CountDownButton;
import com.google.android.material.appbar.AppBarLayout;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.btn_getyzm = Utils.findRequiredViewAsType(source, R.id.btn_getyzm, "field 'btn_getyzm'", CountDownButton.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.et_tel_number = Utils.findRequiredViewAsType(source, R.id.et_tel_number, "field 'et_tel_number'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.al_main = null;
    target.btn_getyzm = null;
    target.tv_complete = null;
    target.et_tel_number = null;
    target.et_yzm = null;
  }
}
