/*
 * Finds the detail fragment's list, two text views and divider inside source and assigns them to
 * its fields, then nulls them on unbind. Each lookup requires the id to exist in source, and the
 * typed lookups also require the stated class, so layout edits must keep these ids.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class AcademicRecordsDetailActivity_ViewBinding implements Unbinder {
  private AcademicRecordsDetailActivity target;

  public AcademicRecordsDetailActivity_ViewBinding(AcademicRecordsDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_acade_record_seme = Utils.findRequiredViewAsType(source, R.id.tv_acade_record_seme, "field 'tv_acade_record_seme'", TextView.class);
    target.tv_acade_record_total = Utils.findRequiredViewAsType(source, R.id.tv_acade_record_total, "field 'tv_acade_record_total'", TextView.class);
    // The divider is bound as a plain View, so no type check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AcademicRecordsDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_acade_record_seme = null;
    target.tv_acade_record_total = null;
    target.line = null;
  }
}
