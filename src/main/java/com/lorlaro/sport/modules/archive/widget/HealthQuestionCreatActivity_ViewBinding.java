/*
 * Connects HealthQuestionCreatActivity's fields to views in a layout: the constructor looks up
 * each id and assigns the field, and unbind sets them all back to null. A required lookup fails
 * when the id is missing or the view has another type. This means the layout must contain every id
 * listed here, with a matching view class.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyEasyRecycleView;
import com.lorlaro.sport.common.views.RoundRelativeLayout2;
import com.lorlaro.sport.common.views.widget.togglebutton.ToggleButton;
import com.google.android.material.appbar.AppBarLayout;

public class HealthQuestionCreatActivity_ViewBinding implements Unbinder {
  private HealthQuestionCreatActivity target;

  /**
   * Without an explicit view, it searches the activity's whole window through its decor view.
   */
  public HealthQuestionCreatActivity_ViewBinding(HealthQuestionCreatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is kept so that unbind can later clear the same instance's fields.
   */
  public HealthQuestionCreatActivity_ViewBinding(HealthQuestionCreatActivity target, View source) {
    this.target = target;

    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.rl_question_cate = Utils.findRequiredViewAsType(source, R.id.rl_question_cate, "field 'rl_question_cate'", RelativeLayout.class);
    // This field is typed as the app's own RoundRelativeLayout2, so the layout has to use that
    // class for this id.
    target.fl_unnormal_list = Utils.findRequiredViewAsType(source, R.id.fl_unnormal_list, "field 'fl_unnormal_list'", RoundRelativeLayout2.class);
    target.ll_unormal = Utils.findRequiredViewAsType(source, R.id.ll_unormal, "field 'll_unormal'", LinearLayout.class);
    target.ll_more_unormal = Utils.findRequiredViewAsType(source, R.id.ll_more_unormal, "field 'll_more_unormal'", LinearLayout.class);
    // The list here is MyEasyRecycleView, not the EasyRecyclerView used by the other screens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyEasyRecycleView.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    // The four toggles use the app's ToggleButton class, not the platform's toggle button.
    target.toggle_image = Utils.findRequiredViewAsType(source, R.id.toggle_image, "field 'toggle_image'", ToggleButton.class);
    target.toggle_record = Utils.findRequiredViewAsType(source, R.id.toggle_record, "field 'toggle_record'", ToggleButton.class);
    target.toggle_name = Utils.findRequiredViewAsType(source, R.id.toggle_name, "field 'toggle_name'", ToggleButton.class);
    target.toggle_answer = Utils.findRequiredViewAsType(source, R.id.toggle_answer, "field 'toggle_answer'", ToggleButton.class);
    target.rl_zhuanjia = Utils.findRequiredViewAsType(source, R.id.rl_zhuanjia, "field 'rl_zhuanjia'", RelativeLayout.class);
    // Found without a type check, so any view class is accepted for this id.
    target.line_zhuanjia = Utils.findRequiredView(source, R.id.line_zhuanjia, "field 'line_zhuanjia'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_answer_num = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tv_answer_num'", TextView.class);
    target.tv_support_num = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'tv_support_num'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthQuestionCreatActivity target = this.target;
    // Unbind works only once. A second call finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so that the activity no longer holds views after unbinding.
    target.al_main = null;
    target.rel_tool_bar = null;
    target.rl_question_cate = null;
    target.fl_unnormal_list = null;
    target.ll_unormal = null;
    target.ll_more_unormal = null;
    target.recyclerView = null;
    target.tv_cate_name = null;
    target.tv_submit = null;
    target.text_num = null;
    target.tv_open = null;
    target.edit_content = null;
    target.toggle_image = null;
    target.toggle_record = null;
    target.toggle_name = null;
    target.toggle_answer = null;
    target.rl_zhuanjia = null;
    target.line_zhuanjia = null;
    target.tv_name = null;
    target.tv_answer_num = null;
    target.tv_support_num = null;
    target.iv_head = null;
    target.iv_next = null;
    target.iv_close = null;
  }
}
