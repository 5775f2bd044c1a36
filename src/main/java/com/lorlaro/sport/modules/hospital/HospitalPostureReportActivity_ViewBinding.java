/*
 * Binds the eleven views of HospitalPostureReportActivity to its fields by id, and clears them
 * again. The constructor finds every view under a given root and stores it in the activity's
 * matching field. unbind releases them all and may run only once per binding, because a second
 * call finds target null and throws.
 */
package com.lorlaro.sport.modules.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HospitalPostureReportActivity_ViewBinding implements Unbinder {
  private HospitalPostureReportActivity target;

  public HospitalPostureReportActivity_ViewBinding(HospitalPostureReportActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalPostureReportActivity_ViewBinding(HospitalPostureReportActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the given class, so the layout must contain all eleven ids.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ScrollView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalPostureReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, which is what the check above
    // relies on.
    this.target = null;

    target.toolbar_title = null;
    target.cl_content = null;
    target.tv_refresh = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.tv_error = null;
    target.iv_icon = null;
    target.tv_time = null;
    target.tv_desc = null;
    target.ll_images = null;
    target.tv_info = null;
  }
}
