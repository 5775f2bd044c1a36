/*
 * Attaches ten views of a HeartHealthViewPageActivity to its fields: the status bar spacer, title
 * text, back button, a pager that does not scroll by swiping, a progress list, submit text, the
 * time row with its text, and the previous-question and answer-sheet texts. The one-argument
 * constructor searches the window's decor view, and the two-argument form searches any given root.
 * unbind releases the activity and clears every one of these fields.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.NoScrollViewPager;

public class HeartHealthViewPageActivity_ViewBinding implements Unbinder {
  private HeartHealthViewPageActivity target;

  @UiThread
  public HeartHealthViewPageActivity_ViewBinding(HeartHealthViewPageActivity target) {
    // Passing the decor view lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartHealthViewPageActivity_ViewBinding(HeartHealthViewPageActivity target,
      View source) {
    this.target = target;

    // The status view is bound as a plain View, so no type check or cast is done for it.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    // Each typed lookup checks both that the id exists and that the view has the given class;
    // otherwise it throws with the field name in the message.
    target.tv_jkd = Utils.findRequiredViewAsType(source, R.id.tv_jkd, "field 'tv_jkd'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    target.recycle_progress = Utils.findRequiredViewAsType(source, R.id.recycle_progress, "field 'recycle_progress'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tv_previous_question = Utils.findRequiredViewAsType(source, R.id.tv_previous_question, "field 'tv_previous_question'", TextView.class);
    target.tv_answer_sheet = Utils.findRequiredViewAsType(source, R.id.tv_answer_sheet, "field 'tv_answer_sheet'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartHealthViewPageActivity target = this.target;
    // A null target means unbind already ran, so a second call raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object still exists.
    target.v_status = null;
    target.tv_jkd = null;
    target.iv_back = null;
    target.viewpage = null;
    target.recycle_progress = null;
    target.tv_submit = null;
    target.tvTime = null;
    target.llTime = null;
    target.tv_previous_question = null;
    target.tv_answer_sheet = null;
  }
}
