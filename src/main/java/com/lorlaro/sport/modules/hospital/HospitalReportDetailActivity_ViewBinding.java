/*
 * Binds the thirteen views of HospitalReportDetailActivity to its fields by id and clears them in
 * unbind. The constructor must run before the activity touches any of these fields. unbind may run
 * once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.lorlaro.sport.modules.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HospitalReportDetailActivity_ViewBinding implements Unbinder {
  private HospitalReportDetailActivity target;

  public HospitalReportDetailActivity_ViewBinding(HospitalReportDetailActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalReportDetailActivity_ViewBinding(HospitalReportDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class ends binding with an exception that names the
    // field. The detail layout must therefore define all thirteen ids, including ll_project_empty
    // and ll_head.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_project_empty = Utils.findRequiredViewAsType(source, R.id.ll_project_empty, "field 'll_project_empty'", LinearLayout.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex_age = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tv_sex_age'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity is null.
    target.scrollView = null;
    target.recyclerView = null;
    target.ll_project_empty = null;
    target.tv_refresh = null;
    target.ll_head = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_sex_age = null;
    target.tv_birthday = null;
    target.tv_check_time = null;
    target.ll_laoding = null;
    target.ll_error = null;
    target.tv_error = null;
  }
}
