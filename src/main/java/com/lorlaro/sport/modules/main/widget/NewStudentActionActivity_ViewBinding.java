/*
 * Looks up the activity's four bound views by id in a root view and assigns them to its fields,
 * and unbind clears those fields again.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class NewStudentActionActivity_ViewBinding implements Unbinder {
  private NewStudentActionActivity target;

  public NewStudentActionActivity_ViewBinding(NewStudentActionActivity target) {
    // The window's decor view is used as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewStudentActionActivity_ViewBinding(NewStudentActionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.wv_adDetail = Utils.findRequiredViewAsType(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
    target.image_forward = Utils.findRequiredViewAsType(source, R.id.image_forward, "field 'image_forward'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewStudentActionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_main = null;
    target.wv_adDetail = null;
    target.reload = null;
    target.image_forward = null;
  }
}
