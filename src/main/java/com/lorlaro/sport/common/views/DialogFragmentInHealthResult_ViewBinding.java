/*
 * Binds the four views of DialogFragmentInHealthResult by id into its fields, throwing if any is
 * missing under source, and unbind nulls them again. No click listeners are set here; the fragment
 * registers its own on iv_close.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentInHealthResult_ViewBinding implements Unbinder {
  private DialogFragmentInHealthResult target;

  public DialogFragmentInHealthResult_ViewBinding(DialogFragmentInHealthResult target,
      View source) {
    this.target = target;

    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogFragmentInHealthResult target = this.target;
    // unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_1 = null;
    target.iv_close = null;
    target.tv_title = null;
    target.tv_detail = null;
  }
}
