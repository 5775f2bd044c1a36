/*
 * Connects PersonalActivity's view fields to its layout and sends taps to its single click
 * handler. bind looks up each id in source through the Finder and casts the view into the matching
 * target field. For tappable ids it also installs a DebouncingOnClickListener that forwards to
 * target.click. unbind nulls the same 22 fields. Every lookup here is required, so bind expects
 * the layout to be in place already; unbind clears only the references and leaves the listeners on
 * the views.
 */
package com.lorlaro.sport.modules.personal.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleImageView;

/**
 * T is bounded by PersonalActivity so bind and unbind can write its package-private view fields
 * directly; 22 views get fields and 13 get click listeners.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener call attaches to
    // whichever view the line just before it found.
    View view;
    // The description text is what a failed lookup reports. findRequiredView fails instead of
    // returning null, so an id missing from the layout stops binding at that point.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    // castView converts to the declared field type, here AppBarLayout; a layout view of a
    // different class fails at this call rather than at first use.
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    // photo is both a field and a click target, which is why its description names both.
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'click'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    // The debouncing listener drops further taps on any debounced view until the main thread has
    // handled the current one, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view itself, because click tells the rows apart by view
        // id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.iv_school, "field 'iv_school'");
    target.iv_school = finder.castView(view, R.id.iv_school, "field 'iv_school'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_tel_red, "field 'tv_tel_red'");
    target.tv_tel_red = finder.castView(view, R.id.tv_tel_red, "field 'tv_tel_red'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'");
    target.tv_school_name = finder.castView(view, R.id.tv_school_name, "field 'tv_school_name'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    // The student-number row follows the same field-plus-listener pattern as photo.
    view = finder.findRequiredView(source, R.id.rl_stu_number, "field 'rl_stu_number' and method 'click'");
    target.rl_stu_number = finder.castView(view, R.id.rl_stu_number, "field 'rl_stu_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stu_number, "field 'tv_stu_number'");
    target.tv_stu_number = finder.castView(view, R.id.tv_stu_number, "field 'tv_stu_number'");
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'iv_flag'");
    target.iv_flag = finder.castView(view, R.id.iv_flag, "field 'iv_flag'");
    view = finder.findRequiredView(source, R.id.tv_grade_term, "field 'tv_grade_term'");
    target.tv_grade_term = finder.castView(view, R.id.tv_grade_term, "field 'tv_grade_term'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher'");
    target.tv_teacher = finder.castView(view, R.id.tv_teacher, "field 'tv_teacher'");
    view = finder.findRequiredView(source, R.id.tv_stu_number_1, "field 'tv_stu_number_1'");
    target.tv_stu_number_1 = finder.castView(view, R.id.tv_stu_number_1, "field 'tv_stu_number_1'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
    target.tv_school = finder.castView(view, R.id.tv_school, "field 'tv_school'");
    view = finder.findRequiredView(source, R.id.tv_classroom, "field 'tv_classroom'");
    target.tv_classroom = finder.castView(view, R.id.tv_classroom, "field 'tv_classroom'");
    view = finder.findRequiredView(source, R.id.tv_school_red, "field 'tv_school_red'");
    target.tv_school_red = finder.castView(view, R.id.tv_school_red, "field 'tv_school_red'");
    view = finder.findRequiredView(source, R.id.tv_stu_no_red, "field 'tv_stu_no_red'");
    target.tv_stu_no_red = finder.castView(view, R.id.tv_stu_no_red, "field 'tv_stu_no_red'");
    view = finder.findRequiredView(source, R.id.tv_teacher_red, "field 'tv_teacher_red'");
    target.tv_teacher_red = finder.castView(view, R.id.tv_teacher_red, "field 'tv_teacher_red'");
    view = finder.findRequiredView(source, R.id.iv_4_iv_stu_number, "field 'iv_4_iv_stu_number'");
    target.iv_4_iv_stu_number = finder.castView(view, R.id.iv_4_iv_stu_number, "field 'iv_4_iv_stu_number'");
    view = finder.findRequiredView(source, R.id.iv_7_teacher, "field 'iv_7_teacher'");
    target.iv_7_teacher = finder.castView(view, R.id.iv_7_teacher, "field 'iv_7_teacher'");
    // From here on, views are looked up only to receive a listener and get no field. They are
    // still required, so removing one from the layout breaks bind.
    view = finder.findRequiredView(source, R.id.rl_settings, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_feedback, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_about, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_check_update, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_user_detail, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_school, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_grade_term, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_teacher, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_classroom, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view =  finder.findRequiredView(source, R.id.rl_tel, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_alias is wired like the other rows, but click has no case for its id, so a tap on it ends
    // in the default branch and does nothing.
    view =  finder.findRequiredView(source, R.id.rl_alias, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the views be collected while the activity object is still referenced.
   * The 11 listener-only views need nothing here because no field in target points at them.
   */
  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.photo = null;
    target.iv_sex = null;
    target.iv_school = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_tel_red = null;
    target.tv_school_name = null;
    target.tv_account = null;
    target.rl_stu_number = null;
    target.tv_stu_number = null;
    target.iv_flag = null;
    target.tv_grade_term = null;
    target.tv_teacher = null;
    target.tv_stu_number_1 = null;
    target.tv_school = null;
    target.tv_classroom = null;
    target.tv_school_red = null;
    target.tv_stu_no_red = null;
    target.tv_teacher_red = null;
    target.iv_4_iv_stu_number = null;
    target.iv_7_teacher = null;
  }
}
