/*
 * ButterKnife binding for DetailActivity's profile screen. The constructor looks up every
 * annotated view under the root and assigns it to the activity's fields. Six rows (photo, name,
 * school, student number, grade term, teacher) also get a debouncing click listener, and every one
 * of them calls the same target.click. The raw row views are kept in this object so unbind can
 * detach those listeners after nulling the fields. unbind may run only once.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyScrollView;
import com.lorlaro.sport.common.views.MyToolBar;
import com.google.android.material.appbar.AppBarLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * These hold only the six rows that have listeners, so unbind can clear those listeners even
   * after the activity's fields are nulled.
   */
  private View rlPhotoView;
  private View rlNameView;
  private View rlSchoolView;
  private View rlStuNumberView;
  private View rlGradeTermView;
  private View rlTeacherView;

  public DetailActivity_ViewBinding(DetailActivity target) {
    // The activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // This is a scratch variable reused for each clickable row. The row is found once as a plain
    // View and then cast for the typed field.
    View view;
    // Each lookup throws IllegalStateException if the layout lacks the id or the view has a
    // different type. The quoted text names the field in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.alMain = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'alMain'", AppBarLayout.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv_0, "field 'iv0'", ImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", SimpleDraweeView.class);
    // Rows with a click handler are fetched in two steps: a plain View is kept for the listener
    // and a typed cast is stored in the field.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'click'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    // The debouncing listener drops rapid repeat taps. All six rows call target.click with the
    // tapped view, so click must tell rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'click'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // rlSex is bound only as a field and gets no listener here. The same holds for rlClassroom and
    // rl_class.
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    // Height and weight are editable fields. tvCm and tvKg bound further down are separate views,
    // not part of these inputs.
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.tvSchoolHint = Utils.findRequiredViewAsType(source, R.id.tv_school_hint, "field 'tvSchoolHint'", TextView.class);
    target.tvSchoolRed = Utils.findRequiredViewAsType(source, R.id.tv_school_red, "field 'tvSchoolRed'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'click'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvStuNo = Utils.findRequiredViewAsType(source, R.id.tv_stu_no, "field 'tvStuNo'", TextView.class);
    target.tvStuNoRed = Utils.findRequiredViewAsType(source, R.id.tv_stu_no_red, "field 'tvStuNoRed'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tvStuNumber = Utils.findRequiredViewAsType(source, R.id.tv_stu_number, "field 'tvStuNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stu_number, "field 'rlStuNumber' and method 'click'");
    target.rlStuNumber = Utils.castView(view, R.id.rl_stu_number, "field 'rlStuNumber'", RelativeLayout.class);
    rlStuNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.tvGradeTerm = Utils.findRequiredViewAsType(source, R.id.tv_grade_term, "field 'tvGradeTerm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade_term, "field 'rlGradeTerm' and method 'click'");
    target.rlGradeTerm = Utils.castView(view, R.id.rl_grade_term, "field 'rlGradeTerm'", RelativeLayout.class);
    rlGradeTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTeacherHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'tvTeacherHint'", TextView.class);
    target.tvTeacherRed = Utils.findRequiredViewAsType(source, R.id.tv_teacher_red, "field 'tvTeacherRed'", TextView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'rlTeacher' and method 'click'");
    target.rlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvClassroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tvClassroom'", TextView.class);
    target.rlClassroom = Utils.findRequiredViewAsType(source, R.id.rl_classroom, "field 'rlClassroom'", RelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", MyScrollView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    // This field keeps its underscore name in both the binding and the activity, so the two must
    // be renamed together.
    target.rl_class = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rl_class'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated call hits the
    // exception instead of nulling fields twice.
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops referring to its views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.alMain = null;
    target.iv0 = null;
    target.photo = null;
    target.rlPhoto = null;
    target.iv1 = null;
    target.tvName = null;
    target.rlName = null;
    target.tvAccount = null;
    target.tvClass = null;
    target.tvSex = null;
    target.rlSex = null;
    target.edtHeight = null;
    target.edtWeight = null;
    target.tvSchoolHint = null;
    target.tvSchoolRed = null;
    target.iv5 = null;
    target.tvSchool = null;
    target.rlSchool = null;
    target.tvStuNo = null;
    target.tvStuNoRed = null;
    target.iv4 = null;
    target.tvStuNumber = null;
    target.rlStuNumber = null;
    target.iv6 = null;
    target.tvGradeTerm = null;
    target.rlGradeTerm = null;
    target.tvTeacherHint = null;
    target.tvTeacherRed = null;
    target.iv7 = null;
    target.tvTeacher = null;
    target.rlTeacher = null;
    target.tvClassroom = null;
    target.rlClassroom = null;
    target.main = null;
    target.tvEdit = null;
    target.tvCm = null;
    target.tvKg = null;
    target.btnFinish = null;
    target.rl_class = null;

    // Each listener is an anonymous class that captures target, so each one is removed before its
    // view reference is dropped.
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlStuNumberView.setOnClickListener(null);
    rlStuNumberView = null;
    rlGradeTermView.setOnClickListener(null);
    rlGradeTermView = null;
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
  }
}
