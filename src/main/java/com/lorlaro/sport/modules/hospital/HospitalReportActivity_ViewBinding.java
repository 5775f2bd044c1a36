/*
 * Binds HospitalReportActivity's list and refresh views by id and clears them in unbind, which
 * throws if called a second time.
 */
package com.lorlaro.sport.modules.hospital;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HospitalReportActivity_ViewBinding implements Unbinder {
  private HospitalReportActivity target;

  public HospitalReportActivity_ViewBinding(HospitalReportActivity target) {
    // Looks both ids up under the window's decor view; a missing id or a view of another class
    // fails with an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalReportActivity_ViewBinding(HospitalReportActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_refresh = null;
  }
}
