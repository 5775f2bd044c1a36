/*
 * Butter Knife binding for VisionChartActivity. It fills the activity's view fields from the
 * layout and routes taps on seventeen views to the activity's single click(View) method, which can
 * tell them apart only through the View it receives. Views that are only click targets are kept in
 * this class's own fields so that unbind() can remove their listeners. tv_date and tv_baoming are
 * both a field and a click target, so they are stored in both places. unbind() may run once;
 * afterwards the activity's fields are null and no bound view forwards taps.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorlaro.sport.modules.health.weight.ShiLiChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

/** Butter Knife binding: each view looked up by id (a missing one throws); unbind() nulls them. */
public class VisionChartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the binding has been
   * released.
   */
  private VisionChartActivity target;
  /**
   * These seventeen references exist only so unbind() can detach each listener. Every one is set
   * in the constructor, or the constructor throws first.
   */
  private View viewll_c_jia_left;
  private View viewll_c_jia_right;
  private View viewll_c_jian_left;
  private View viewll_c_jian_right;
  private View viewll_c_left;
  private View viewll_c_right;
  private View viewll_s_jia_left;
  private View viewll_s_jia_right;
  private View viewll_s_jian_left;
  private View viewll_s_jian_right;
  private View viewll_s_left;
  private View viewll_s_right;
  private View viewtv_baoming;
  private View viewtv_bmi_link;
  private View viewtv_date;
  private View viewtv_done;
  private View viewtv_more;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set on its
   * window when this runs.
   */
  public VisionChartActivity_ViewBinding(VisionChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call target.click. Each listener keeps a
   * reference to the activity until unbind() removes it.
   */
  public VisionChartActivity_ViewBinding(final VisionChartActivity target, View source) {
    this.target = target;

    // Reused for each click target: the view is looked up, then cast or stored, then given its
    // listener.
    View view;
    // The field named parent is bound to the view with id main, as a plain View with no type
    // check.
    target.parent = Utils.findRequiredView(source, R.id.main, "field 'parent'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The description names both the field and the method, so the exception for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'click'");
    // castView checks that the view already found is a TextView and throws otherwise.
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Kept here as well as in target.tv_date because unbind() nulls the field on the activity
    // before it detaches this listener.
    viewtv_date = view;
    // DebouncingOnClickListener drops further taps on any debounced view until the re-enable it
    // posts to the main thread has run, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For example, a tap on tv_date calls target.click with that same view, so its getId()
        // returns R.id.tv_date.
        target.click(p0);
      }
    });
    // From here down to ll_bg the views are bound as fields only. This class attaches no listener
    // to them.
    target.ed_luoyan_left = Utils.findRequiredViewAsType(source, R.id.ed_luoyan_left, "field 'ed_luoyan_left'", EditText.class);
    target.ed_luoyan_right = Utils.findRequiredViewAsType(source, R.id.ed_luoyan_right, "field 'ed_luoyan_right'", EditText.class);
    target.ed_daijing_left = Utils.findRequiredViewAsType(source, R.id.ed_daijing_left, "field 'ed_daijing_left'", EditText.class);
    target.ed_daijing_right = Utils.findRequiredViewAsType(source, R.id.ed_daijing_right, "field 'ed_daijing_right'", EditText.class);
    // Twelve ImageViews follow, one per s/c group, side and jia/jian/plain variant, each with its
    // own id.
    target.iv_quguangdu_s_jia_left = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_s_jia_left, "field 'iv_quguangdu_s_jia_left'", ImageView.class);
    target.iv_quguangdu_s_jian_left = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_s_jian_left, "field 'iv_quguangdu_s_jian_left'", ImageView.class);
    target.iv_quguangdu_s_left = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_s_left, "field 'iv_quguangdu_s_left'", ImageView.class);
    target.iv_quguangdu_s_jia_right = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_s_jia_right, "field 'iv_quguangdu_s_jia_right'", ImageView.class);
    target.iv_quguangdu_s_jian_right = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_s_jian_right, "field 'iv_quguangdu_s_jian_right'", ImageView.class);
    target.iv_quguangdu_s_right = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_s_right, "field 'iv_quguangdu_s_right'", ImageView.class);
    target.iv_quguangdu_c_jia_left = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_c_jia_left, "field 'iv_quguangdu_c_jia_left'", ImageView.class);
    target.iv_quguangdu_c_jian_left = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_c_jian_left, "field 'iv_quguangdu_c_jian_left'", ImageView.class);
    target.iv_quguangdu_c_left = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_c_left, "field 'iv_quguangdu_c_left'", ImageView.class);
    target.iv_quguangdu_c_jia_right = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_c_jia_right, "field 'iv_quguangdu_c_jia_right'", ImageView.class);
    target.iv_quguangdu_c_jian_right = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_c_jian_right, "field 'iv_quguangdu_c_jian_right'", ImageView.class);
    target.iv_quguangdu_c_right = Utils.findRequiredViewAsType(source, R.id.iv_quguangdu_c_right, "field 'iv_quguangdu_c_right'", ImageView.class);
    // Field names differ from ids here: qiujing_* binds ed_quguangdu_s_*, zhujing_* binds
    // ed_quguangdu_c_*, and zhouxiang_* binds ed_quguangdu_zhouxiang_*. Renaming a field or an id
    // must keep these pairs in step.
    target.qiujing_left = Utils.findRequiredViewAsType(source, R.id.ed_quguangdu_s_left, "field 'qiujing_left'", EditText.class);
    target.zhujing_left = Utils.findRequiredViewAsType(source, R.id.ed_quguangdu_c_left, "field 'zhujing_left'", EditText.class);
    target.zhouxiang_left = Utils.findRequiredViewAsType(source, R.id.ed_quguangdu_zhouxiang_left, "field 'zhouxiang_left'", EditText.class);
    target.qiujing_right = Utils.findRequiredViewAsType(source, R.id.ed_quguangdu_s_right, "field 'qiujing_right'", EditText.class);
    target.zhujing_right = Utils.findRequiredViewAsType(source, R.id.ed_quguangdu_c_right, "field 'zhujing_right'", EditText.class);
    target.zhouxiang_right = Utils.findRequiredViewAsType(source, R.id.ed_quguangdu_zhouxiang_right, "field 'zhouxiang_right'", EditText.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    // Same pattern as tv_date: the view goes into the activity's field and into viewtv_baoming for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tv_baoming' and method 'click'");
    target.tv_baoming = Utils.castView(view, R.id.tv_baoming, "field 'tv_baoming'", TextView.class);
    viewtv_baoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ShiLiChart is a custom view. The cast throws if the layout holds a different type at this
    // id.
    target.shili_chart = Utils.findRequiredViewAsType(source, R.id.shili_chart, "field 'shili_chart'", ShiLiChart.class);
    // From here on each view is only a click target. Its description names just the method, and
    // the reference lives only in this class.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    viewtv_done = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // All twelve ll_* views share target.click, so the only way to tell one row from another is
    // the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_s_left, "method 'click'");
    viewll_s_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_left, "method 'click'");
    viewll_c_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    viewtv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bmi_link, "method 'click'");
    viewtv_bmi_link = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four left-hand jia/jian rows (s and c) are bound one after another in the same way.
    view = Utils.findRequiredView(source, R.id.ll_s_jia_left, "method 'click'");
    viewll_s_jia_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_s_jian_left, "method 'click'");
    viewll_s_jian_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_jia_left, "method 'click'");
    viewll_c_jia_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_jian_left, "method 'click'");
    viewll_c_jian_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The right-hand rows mirror the left-hand ones id for id, so adding a row to one side usually
    // means adding its partner here too.
    view = Utils.findRequiredView(source, R.id.ll_s_jia_right, "method 'click'");
    viewll_s_jia_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_s_jian_right, "method 'click'");
    viewll_s_jian_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_jia_right, "method 'click'");
    viewll_c_jia_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_jian_right, "method 'click'");
    viewll_c_jian_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_s_right and ll_c_right pair with ll_s_left and ll_c_left, which were bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_s_right, "method 'click'");
    viewll_s_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_c_right, "method 'click'");
    viewll_c_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled first while the rest of the method still
    // works on the activity.
    VisionChartActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's own view fields are nulled first, so it no longer holds views from the
    // released layout.
    target.parent = null;
    target.iv_back = null;
    target.tv_date = null;
    target.ed_luoyan_left = null;
    target.ed_luoyan_right = null;
    target.ed_daijing_left = null;
    target.ed_daijing_right = null;
    target.iv_quguangdu_s_jia_left = null;
    target.iv_quguangdu_s_jian_left = null;
    target.iv_quguangdu_s_left = null;
    target.iv_quguangdu_s_jia_right = null;
    target.iv_quguangdu_s_jian_right = null;
    target.iv_quguangdu_s_right = null;
    target.iv_quguangdu_c_jia_left = null;
    target.iv_quguangdu_c_jian_left = null;
    target.iv_quguangdu_c_left = null;
    target.iv_quguangdu_c_jia_right = null;
    target.iv_quguangdu_c_jian_right = null;
    target.iv_quguangdu_c_right = null;
    target.qiujing_left = null;
    target.zhujing_left = null;
    target.zhouxiang_left = null;
    target.qiujing_right = null;
    target.zhujing_right = null;
    target.zhouxiang_right = null;
    target.ll_bg = null;
    target.tv_baoming = null;
    target.shili_chart = null;
    // Each click target loses its listener before its reference is dropped. This breaks the
    // listener's link back to the activity, which would otherwise live as long as the view. The
    // order among targets does not matter.
    viewll_c_jia_left.setOnClickListener(null);
    viewll_c_jia_left = null;
    viewll_c_jia_right.setOnClickListener(null);
    viewll_c_jia_right = null;
    viewll_c_jian_left.setOnClickListener(null);
    viewll_c_jian_left = null;
    viewll_c_jian_right.setOnClickListener(null);
    viewll_c_jian_right = null;
    viewll_c_left.setOnClickListener(null);
    viewll_c_left = null;
    viewll_c_right.setOnClickListener(null);
    viewll_c_right = null;
    viewll_s_jia_left.setOnClickListener(null);
    viewll_s_jia_left = null;
    viewll_s_jia_right.setOnClickListener(null);
    viewll_s_jia_right = null;
    viewll_s_jian_left.setOnClickListener(null);
    viewll_s_jian_left = null;
    viewll_s_jian_right.setOnClickListener(null);
    viewll_s_jian_right = null;
    viewll_s_left.setOnClickListener(null);
    viewll_s_left = null;
    viewll_s_right.setOnClickListener(null);
    viewll_s_right = null;
    // tv_baoming and tv_date were already nulled on the activity above. These lines detach their
    // listeners through the copies kept here.
    viewtv_baoming.setOnClickListener(null);
    viewtv_baoming = null;
    viewtv_bmi_link.setOnClickListener(null);
    viewtv_bmi_link = null;
    viewtv_date.setOnClickListener(null);
    viewtv_date = null;
    viewtv_done.setOnClickListener(null);
    viewtv_done = null;
    viewtv_more.setOnClickListener(null);
    viewtv_more = null;
  }
}
