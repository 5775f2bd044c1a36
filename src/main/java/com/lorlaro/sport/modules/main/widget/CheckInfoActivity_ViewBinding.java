/*
 * Connects each @BindView field of CheckInfoActivity to its view by id, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root and delegates to
 * the two-argument one. That constructor looks up every id with Utils.findRequiredViewAsType,
 * which fails if a view is missing or of another type and names the field in its message. unbind
 * nulls every field and the target reference, so the activity's views can be released.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class CheckInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private CheckInfoActivity target;

  public CheckInfoActivity_ViewBinding(CheckInfoActivity target) {
    // The decor view only holds the layout's views after setContentView, so this must run after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInfoActivity_ViewBinding(CheckInfoActivity target, View source) {
    this.target = target;

    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    target.tvSystemId = Utils.findRequiredViewAsType(source, R.id.tv_system_id, "field 'tvSystemId'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.rlNation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.rl_class = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rl_class'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields keeps the state consistent with the guard above.
    this.target = null;

    target.tvSchool = null;
    target.tvStudentId = null;
    target.tvSystemId = null;
    target.edtName = null;
    target.tvGrade = null;
    target.tvDate = null;
    target.tvIdCard = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvNation = null;
    target.rlNation = null;
    target.edtHeight = null;
    target.edtWeight = null;
    target.ivBack = null;
    target.tvJump = null;
    target.rl_class = null;
  }
}
