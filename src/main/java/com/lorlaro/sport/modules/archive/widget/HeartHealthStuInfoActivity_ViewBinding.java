/*
 * Connects the views of HeartHealthStuInfoActivity's layout to its fields and click handler. The
 * constructor looks up each view by id under the given root and assigns fl_boy, fl_girl,
 * ed_height, ed_weight and tv_grade. It also gives fl_boy, fl_girl, tv_grade and tv_confirm a
 * DebouncingOnClickListener that forwards to target.click. unbind reverses this: it nulls the
 * fields, removes the four listeners and drops the kept view references.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HeartHealthStuInfoActivity_ViewBinding implements Unbinder {
  private HeartHealthStuInfoActivity target;

  /**
   * Views that got listeners are kept so that unbind can remove them.
   */
  private View flBoyView;
  private View flGirlView;
  private View tvGradeView;
  private View tvConfirmView;

  public HeartHealthStuInfoActivity_ViewBinding(HeartHealthStuInfoActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HeartHealthStuInfoActivity_ViewBinding(final HeartHealthStuInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.fl_boy, "field 'fl_boy' and method 'click'");
    target.fl_boy = Utils.castView(view, R.id.fl_boy, "field 'fl_boy'", FrameLayout.class);
    flBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_girl, "field 'fl_girl' and method 'click'");
    target.fl_girl = Utils.castView(view, R.id.fl_girl, "field 'fl_girl'", FrameLayout.class);
    flGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ed_height = Utils.findRequiredViewAsType(source, R.id.ed_height, "field 'ed_height'", EditText.class);
    target.ed_weight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'ed_weight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tv_grade' and method 'click'");
    target.tv_grade = Utils.castView(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_confirm has no field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartHealthStuInfoActivity target = this.target;
    // A second unbind call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_boy = null;
    target.fl_girl = null;
    target.ed_height = null;
    target.ed_weight = null;
    target.tv_grade = null;

    flBoyView.setOnClickListener(null);
    flBoyView = null;
    flGirlView.setOnClickListener(null);
    flGirlView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
