/*
 * Binds the four views of DialogFragmentJizhucepingSuccess by id into its fields, throwing if any
 * is missing under source, and unbind nulls them again. Click handling is left to the fragment's
 * initEvent.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentJizhucepingSuccess_ViewBinding implements Unbinder {
  private DialogFragmentJizhucepingSuccess target;

  public DialogFragmentJizhucepingSuccess_ViewBinding(
      DialogFragmentJizhucepingSuccess target, View source) {
    this.target = target;

    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_jkd = Utils.findRequiredViewAsType(source, R.id.tv_jkd, "field 'tv_jkd'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentJizhucepingSuccess target = this.target;
    // unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.tv_jkd = null;
    target.tv_content = null;
    target.iv_close = null;
  }
}
